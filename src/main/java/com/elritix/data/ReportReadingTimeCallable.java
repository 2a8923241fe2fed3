/*
 * Builds the Single that sends one day's reading count to the remote API. The count is the sum of
 * two records read from the reading statistic DAO when call runs, and a missing user record counts
 * as zero. If the sum is zero or less and allowEmpty is false, the Single fails with
 * NoSuchElementException and no request is made.
 */
package com.elritix.data;

import com.elritix.data.network.model.ReadingReportModel;
import dao.ReadingStatisticDao;

import entity.ReadingReport;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.NoSuchElementException;
import java.util.concurrent.Callable;

/**
 * Reports the pending reading seconds of a user's day (chapterId holds the user id, bookId the day).
 */
public final class ReportReadingTimeCallable implements Callable<SingleSource<ReadingReportModel>> {
    public final BookDataRepository repository;
    public final int chapterId;
    public final int bookId;
    public final boolean allowEmpty;

    @Override
    public final SingleSource<ReadingReportModel> call() {
        BookDataRepository repository = this.repository;
        int chapterId = this.chapterId;
        int bookId = this.bookId;
        boolean allowEmpty = this.allowEmpty;
        ReadingStatisticDao dao = repository.providers.localProvider.databaseHolder.database.readingStatisticDao();
        // The guest's record (user 0) of the day holds seconds added to the user's own.
        ReadingReport bookRecord = dao.get(0, bookId);
        int offset = bookRecord != null ? bookRecord.getTodayCount() : 0;
        ReadingReport record = dao.get(chapterId, bookId);
        if (record == null) {
            // The arguments are (date, user id, total, today), in the same order as the copy call
            // below.
            record = new ReadingReport(bookId, chapterId, 0, 0);
        }
        // copy builds a new report with the summed today count, and only that count is read.
        // Nothing is written back. For example, 120 s for the user plus 30 s for user 0 sends 150.
        int count = record.copy(record.getDate(), record.getUserId(), record.getTotalCount(), record.getTodayCount() + offset).getTodayCount();
        return count <= 0 && !allowEmpty ? Single.error(new NoSuchElementException()) : repository.providers.remoteProvider.api.getReadingReport(count);
    }

    public ReportReadingTimeCallable(BookDataRepository repository, int chapterId, int bookId, boolean allowEmpty) {
        this.repository = repository;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.allowEmpty = allowEmpty;
    }
}

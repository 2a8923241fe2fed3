package entity

/**
 * A row of the main database's reading_statistic table: the seconds a user read on a day (date in
 * epoch seconds). totalCount is stored as totalTimeSeconds; todayCount, the part not yet reported,
 * as pendingTimeSeconds.
 */
data class ReadingReport(val date: Int, val userId: Int, val totalCount: Int = 0, val todayCount: Int = 0)

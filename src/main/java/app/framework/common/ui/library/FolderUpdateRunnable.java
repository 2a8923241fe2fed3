/*
 * One Action that serves two callbacks, chosen by kind. Kind 0 creates a folder named by the
 * payload in the library view model's shelf repository. Any other kind turns a PopupAct into a
 * PopupActEntity and inserts it through the popup activity DAO. The types of source and payload
 * must match the kind, or the casts in run throw.
 */
package app.framework.common.ui.library;

import com.elritix.data.ActDataRepository;
import com.elritix.data.database.LocalProvider;

import app.model.PopupAct;

import java.util.Objects;

import kotlin.collections.ArraysKt;

import io.reactivex.functions.Action;

import entity.PopupActEntity;

import kotlin.jvm.internal.Intrinsics;

public final class FolderUpdateRunnable implements Action {

    // Selects which callback this instance runs.
    public final int kind;
    /**
     * Holds the folder name String for kind 0, or the PopupAct otherwise.
     */
    public final Object payload;
    /**
     * Holds the LibraryViewModel for kind 0, or the ActDataRepository otherwise.
     */
    public final Object source;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.source;
                String str = (String) this.payload;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str, "$folderName");
                libraryViewModel.boookShelfRepository.createFolder(str);
                return;
            default:
                ActDataRepository actDataRepository = (ActDataRepository) this.source;
                PopupAct popupAct = (PopupAct) this.payload;
                Intrinsics.checkNotNullParameter(actDataRepository, "this$0");
                Intrinsics.checkNotNullParameter(popupAct, "$popupAct");
                LocalProvider localProvider = actDataRepository.coreStore.localProvider;
                // The cancel and confirm rectangle arrays are each stored as one string, with
                // values joined by "|" and no prefix, suffix or length limit.
                PopupActEntity popupActEntity = new PopupActEntity(popupAct.getId(), popupAct.getPopPosition(), popupAct.getTitle(), popupAct.getDesc(), popupAct.getImage(), popupAct.getUrl(), popupAct.getStartTime(), popupAct.getEndTime(), popupAct.getIcon(), ArraysKt.joinToString(popupAct.getCancelRectF(), "|", "", "", -1, "...", null), ArraysKt.joinToString(popupAct.getConfirmRectF(), "|", "", "", -1, "...", null), popupAct.getDisplayTime());
                Objects.requireNonNull(localProvider);
                localProvider.databaseHolder.database.popupActDao().insert(popupActEntity);
                return;
        }
    }

    /**
     * The arguments come in the order source, payload, kind, while the fields are declared in a
     * different order.
     */
    public FolderUpdateRunnable(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.source = obj;
        this.payload = obj2;
    }
}

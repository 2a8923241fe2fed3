package app.framework.common.ui.library;

import app.model.ActOperationList;

import elritix.io.component.widget.BannerView;

public final class LibraryBannerListener implements BannerView.OnPositionListener {
    public final LibraryFragment fragment;
    public final ActOperationList bannerData;

    public LibraryBannerListener(LibraryFragment libraryFragment, ActOperationList actOperationList) {
        this.fragment = libraryFragment;
        this.bannerData = actOperationList;
    }

    @Override
    public final void onPosition(int i) {
        LibraryFragment fragment = this.fragment;
        ActOperationList bannerData = this.bannerData;
        // The index must lie within the list, or get throws. The id, the index and the group are
        // all sent as strings.
        fragment.getSensorsViewModel().startBannerShowTimer("2", String.valueOf(bannerData.getList().get(i).getId()), String.valueOf(i), true,
                bannerData.getList().get(i).getEventId(), String.valueOf(bannerData.getList().get(i).getGroupId()));
    }
}

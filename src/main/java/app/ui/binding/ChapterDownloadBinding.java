/*
 * Holds typed references to a CoordinatorLayout-rooted layout with a download RecyclerView, a
 * StatusLayout, an auto-load checkbox and its description text, an unlock button with coin, icon
 * and number views, three balance value texts, and a toolbar. bind is the only code here that
 * finds them. It searches the root's descendants one id at a time, nesting each lookup inside the
 * last, so the first missing id ends the search and is named in a NullPointerException. Several
 * views it requires are dropped before the constructor, which just stores what it receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.common.widgets.StatusLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * All fields are public and final, written once in the constructor, and point into the single view
 * tree passed to bind.
 */
public final class ChapterDownloadBinding implements ViewBinding {
    /**
     * autoLoadSwitch is an AppCompatCheckBox, found under the auto_load_switch id.
     */
    public final AppCompatCheckBox autoLoadSwitch;

    public final AppCompatTextView autoLoadSwitchDesc;

    /**
     * coinValue, gemsValue and voucherValue come from tv_coin_value, tv_gems_value and
     * tv_voucher_value; the three matching *_img image views are checked by bind but not kept.
     */
    public final AppCompatTextView coinValue;

    /**
     * Filled from the constructor parameter downloadAllButton, which bind takes from the
     * chapter_download_unlock id, so the field, the parameter and the id all use different names
     * for the same button.
     */
    public final MaterialButton chapterDownloadUnlock;

    public final AppCompatTextView downloadUnlockCoin;

    public final AppCompatImageView downloadUnlockCoinImg;

    public final AppCompatTextView downloadUnlockNum;

    public final RecyclerView downloadList;

    /**
     * A StatusLayout from the app's common widgets package, found under sub_page_state.
     */
    public final StatusLayout subPageState;

    /**
     * The view passed to bind, cast to CoordinatorLayout; getRoot returns it.
     */
    public final CoordinatorLayout root;

    public final AppCompatTextView gemsValue;

    public final AppCompatTextView voucherValue;

    public final Toolbar toolbar;

    /**
     * Parameter order differs from field declaration order, with the three balance texts last
     * after toolbar. bind passes arguments by position, and with many AppCompatTextView parameters
     * a swap still compiles but puts a view in the wrong field.
     */
    public ChapterDownloadBinding(CoordinatorLayout root, AppCompatCheckBox autoLoadSwitch, AppCompatTextView autoLoadSwitchDesc, MaterialButton downloadAllButton, RecyclerView downloadList, AppCompatTextView downloadUnlockCoin, AppCompatImageView downloadUnlockCoinImg, AppCompatTextView downloadUnlockNum, StatusLayout subPageState, Toolbar toolbar, AppCompatTextView coinValue, AppCompatTextView gemsValue, AppCompatTextView voucherValue) {
        this.root = root;
        this.autoLoadSwitch = autoLoadSwitch;
        this.autoLoadSwitchDesc = autoLoadSwitchDesc;
        this.chapterDownloadUnlock = downloadAllButton;
        this.downloadList = downloadList;
        this.downloadUnlockCoin = downloadUnlockCoin;
        this.downloadUnlockCoinImg = downloadUnlockCoinImg;
        this.downloadUnlockNum = downloadUnlockNum;
        this.subPageState = subPageState;
        this.toolbar = toolbar;
        this.coinValue = coinValue;
        this.gemsValue = gemsValue;
        this.voucherValue = voucherValue;
    }

    /**
     * Precondition: view is the inflated root of a layout that declares every id below and is a
     * CoordinatorLayout. Each lookup runs only if all earlier ones succeeded, and nineteen ids
     * must be found before a binding is built.
     */
    public static ChapterDownloadBinding bind(View view) {
        // id is reassigned before every lookup so the error path knows which one failed; e.g. with
        // appbar through tv_coin_value present but tv_coin_value_img missing, id is
        // R.id.tv_coin_value_img and the message names that entry.
        int id = R.id.appbar;
        // The app bar only has to exist; it is not passed to the constructor.
        AppBarLayout appbar = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbar != null) {
            id = R.id.auto_load_switch;
            AppCompatCheckBox autoLoadSwitch = ViewBindings.findChildViewById(view, R.id.auto_load_switch);
            if (autoLoadSwitch != null) {
                id = R.id.auto_load_switch_desc;
                AppCompatTextView autoLoadSwitchDesc = ViewBindings.findChildViewById(view, R.id.auto_load_switch_desc);
                if (autoLoadSwitchDesc != null) {
                    id = R.id.chapter_download_unlock;
                    MaterialButton downloadAllButton = ViewBindings.findChildViewById(view, R.id.chapter_download_unlock);
                    if (downloadAllButton != null) {
                        id = R.id.cl_balance;
                        // cl_balance, iv_wallet_help and select_title are likewise presence checks
                        // whose results are discarded, so removing any of them from the layout
                        // makes bind throw even though no field uses them.
                        ConstraintLayout clBalance = ViewBindings.findChildViewById(view, R.id.cl_balance);
                        if (clBalance != null) {
                            id = R.id.download_list_view;
                            RecyclerView downloadList = ViewBindings.findChildViewById(view, R.id.download_list_view);
                            if (downloadList != null) {
                                id = R.id.download_unlock_coin;
                                AppCompatTextView downloadUnlockCoin = ViewBindings.findChildViewById(view, R.id.download_unlock_coin);
                                if (downloadUnlockCoin != null) {
                                    id = R.id.download_unlock_coin_img;
                                    AppCompatImageView downloadUnlockCoinImg = ViewBindings.findChildViewById(view, R.id.download_unlock_coin_img);
                                    if (downloadUnlockCoinImg != null) {
                                        id = R.id.download_unlock_num;
                                        AppCompatTextView downloadUnlockNum = ViewBindings.findChildViewById(view, R.id.download_unlock_num);
                                        if (downloadUnlockNum != null) {
                                            id = R.id.iv_wallet_help;
                                            // iv_wallet_help is read into an AppCompatTextView
                                            // local, so the layout must put a view of a compatible
                                            // type under that id, or the assignment throws
                                            // ClassCastException.
                                            AppCompatTextView ivWalletHelp = ViewBindings.findChildViewById(view, R.id.iv_wallet_help);
                                            if (ivWalletHelp != null) {
                                                id = R.id.select_title;
                                                AppCompatTextView selectTitle = ViewBindings.findChildViewById(view, R.id.select_title);
                                                if (selectTitle != null) {
                                                    id = R.id.sub_page_state;
                                                    StatusLayout subPageState = ViewBindings.findChildViewById(view, R.id.sub_page_state);
                                                    if (subPageState != null) {
                                                        id = R.id.toolbar;
                                                        Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                        if (toolbar != null) {
                                                            id = R.id.tv_coin_value;
                                                            AppCompatTextView coinValue = ViewBindings.findChildViewById(view, R.id.tv_coin_value);
                                                            if (coinValue != null) {
                                                                id = R.id.tv_coin_value_img;
                                                                // The three *_img image views are required here but
                                                                // dropped; only their text counterparts reach the
                                                                // constructor.
                                                                AppCompatImageView ivDiamondImg = ViewBindings.findChildViewById(view, R.id.tv_coin_value_img);
                                                                if (ivDiamondImg != null) {
                                                                    id = R.id.tv_gem_value_img;
                                                                    AppCompatImageView ivPieImg = ViewBindings.findChildViewById(view, R.id.tv_gem_value_img);
                                                                    if (ivPieImg != null) {
                                                                        id = R.id.tv_gems_value;
                                                                        AppCompatTextView gemsValue = ViewBindings.findChildViewById(view, R.id.tv_gems_value);
                                                                        if (gemsValue != null) {
                                                                            id = R.id.tv_voucher_value;
                                                                            AppCompatTextView voucherValue = ViewBindings.findChildViewById(view, R.id.tv_voucher_value);
                                                                            if (voucherValue != null) {
                                                                                id = R.id.tv_voucher_value_img;
                                                                                AppCompatImageView ivTicketImg = ViewBindings.findChildViewById(view, R.id.tv_voucher_value_img);
                                                                                if (ivTicketImg != null) {
                                                                                    // Reached only when all nineteen views exist; the
                                                                                    // cast throws ClassCastException if the root is not
                                                                                    // a CoordinatorLayout.
                                                                                    return new ChapterDownloadBinding((CoordinatorLayout) view, autoLoadSwitch, autoLoadSwitchDesc, downloadAllButton, downloadList, downloadUnlockCoin, downloadUnlockCoinImg, downloadUnlockNum, subPageState, toolbar, coinValue, gemsValue, voucherValue);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the id that failed, so the message identifies the
        // missing view rather than showing a number.
        String name = view.getResources().getResourceName(id);
        // Throwing means callers never receive a holder with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the root stored at construction, as ViewBinding requires.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

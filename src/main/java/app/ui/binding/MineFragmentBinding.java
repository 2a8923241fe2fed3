/*
 * Binds a CoordinatorLayout root to typed references for its indicators, entry images, three
 * ConstraintLayout rows, a header held as a nested binding, help and message entries, a banner
 * inside a card, two RecyclerView menus and the rating, setting and share rows. bind checks
 * thirty-three ids under the root in a fixed order, each lookup nested inside the success of the
 * previous one, and builds the binding only when all are present. Twenty of the found views are
 * kept in fields; the other thirteen only have to exist. The first missing id is reported through
 * a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.noveldawn.app.R;

import androidx.viewbinding.ViewBinding;
import elritix.io.component.widget.BannerView;
import androidx.viewbinding.ViewBindings;

public final class MineFragmentBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  /**
   * This is a TextView, unlike earnRewardsRedDot, which is a plain View. It is also the first id
   * bind checks, so a layout lacking it is reported before any other view.
   */
  public final TextView activeCenterRedDot;

  /**
   * Found under R.id.activity. The activity_icon and activity_title children that bind also checks
   * are not stored.
   */
  public final ImageView activity;

  /**
   * clickRecharge, clickUnlocked and clickVouchers are rows. The value texts nRechargeValue,
   * nVouchersValue and unlockedValue that bind checks are not stored, so callers must look them up
   * separately.
   */
  public final ConstraintLayout clickRecharge;

  public final ConstraintLayout clickUnlocked;

  public final ConstraintLayout clickVouchers;

  public final ImageView earnRewards;

  public final AppCompatImageView earnRewardsIcon;

  /**
   * Typed only as View, so callers get no subclass methods without a cast; any view class under
   * earn_rewards_red_dot satisfies bind.
   */
  public final View earnRewardsRedDot;

  /**
   * This is not a view but a nested AccountCenterBinding built from the header_view child; its
   * root and views are reached through it.
   */
  public final AccountCenterBinding headerView;

  /**
   * helpCenter and helpCenterText are stored, but the help_center_icon that bind checks between
   * them is not.
   */
  public final ConstraintLayout helpCenter;

  public final TextView helpCenterText;

  public final ImageView message;

  public final TextView messageText;

  public final BannerView mineRecommendBanner;

  /**
   * This is the card found under mine_recommend_banner_wrap. The banner itself is found separately
   * from the same root, not through this card.
   */
  public final CardView mineRecommendBannerWrap;

  public final RecyclerView motionMenuDown;

  public final RecyclerView motionMenuUp;

  public final ConstraintLayout rating;

  public final ConstraintLayout setting;

  public final ConstraintLayout share;

  /**
   * The parameter order must match the long argument list in bind, where the nested header binding
   * goes into the headerView slot. The fields are stored exactly as passed, with no checks.
   */
  public MineFragmentBinding(CoordinatorLayout rootView,
      TextView activeCenterRedDot, ImageView activity,
      ConstraintLayout clickRecharge, ConstraintLayout clickUnlocked,
      ConstraintLayout clickVouchers, ImageView earnRewards,
      AppCompatImageView earnRewardsIcon, View earnRewardsRedDot,
      AccountCenterBinding headerView, ConstraintLayout helpCenter,
      TextView helpCenterText, ImageView message, TextView messageText,
      BannerView mineRecommendBanner, CardView mineRecommendBannerWrap,
      RecyclerView motionMenuDown, RecyclerView motionMenuUp,
      ConstraintLayout rating, ConstraintLayout setting,
      ConstraintLayout share) {
    this.rootView = rootView;
    this.activeCenterRedDot = activeCenterRedDot;
    this.activity = activity;
    this.clickRecharge = clickRecharge;
    this.clickUnlocked = clickUnlocked;
    this.clickVouchers = clickVouchers;
    this.earnRewards = earnRewards;
    this.earnRewardsIcon = earnRewardsIcon;
    this.earnRewardsRedDot = earnRewardsRedDot;
    this.headerView = headerView;
    this.helpCenter = helpCenter;
    this.helpCenterText = helpCenterText;
    this.message = message;
    this.messageText = messageText;
    this.mineRecommendBanner = mineRecommendBanner;
    this.mineRecommendBannerWrap = mineRecommendBannerWrap;
    this.motionMenuDown = motionMenuDown;
    this.motionMenuUp = motionMenuUp;
    this.rating = rating;
    this.setting = setting;
    this.share = share;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The nesting order is the lookup order, so the first missing id in that order is the one
   * reported, even if later ones are missing too. A view whose id matches but whose class differs
   * from the declared local type fails with ClassCastException at its assignment instead of the
   * missing-view message.
   */
  public static MineFragmentBinding bind(View rootView) {
    // i holds the id being looked up, so a missing view can be named in the error
    int i = R.id.active_center_red_dot;
    TextView activeCenterRedDot = ViewBindings.findChildViewById(rootView, R.id.active_center_red_dot);
    if (activeCenterRedDot != null) {
      i = R.id.activity;
      ImageView activity = ViewBindings.findChildViewById(rootView, R.id.activity);
      if (activity != null) {
        // activity_icon and activity_title, like several ids below, are required for bind to
        // succeed, but the found views are not kept after the null check.
        i = R.id.activity_icon;
        AppCompatImageView activityIcon = ViewBindings.findChildViewById(rootView, R.id.activity_icon);
        if (activityIcon != null) {
          i = R.id.activity_title;
          AppCompatTextView activityTitle = ViewBindings.findChildViewById(rootView, R.id.activity_title);
          if (activityTitle != null) {
            i = R.id.clickRecharge;
            ConstraintLayout clickRecharge = ViewBindings.findChildViewById(rootView, R.id.clickRecharge);
            if (clickRecharge != null) {
              i = R.id.clickUnlocked;
              ConstraintLayout clickUnlocked = ViewBindings.findChildViewById(rootView, R.id.clickUnlocked);
              if (clickUnlocked != null) {
                i = R.id.clickVouchers;
                ConstraintLayout clickVouchers = ViewBindings.findChildViewById(rootView, R.id.clickVouchers);
                if (clickVouchers != null) {
                  i = R.id.earn_rewards;
                  ImageView earnRewards = ViewBindings.findChildViewById(rootView, R.id.earn_rewards);
                  if (earnRewards != null) {
                    i = R.id.earn_rewards_icon;
                    AppCompatImageView earnRewardsIcon = ViewBindings.findChildViewById(rootView, R.id.earn_rewards_icon);
                    if (earnRewardsIcon != null) {
                      i = R.id.earn_rewards_red_dot;
                      View earnRewardsRedDot = ViewBindings.findChildViewById(rootView, R.id.earn_rewards_red_dot);
                      if (earnRewardsRedDot != null) {
                        i = R.id.earn_rewards_title;
                        AppCompatTextView earnRewardsTitle = ViewBindings.findChildViewById(rootView, R.id.earn_rewards_title);
                        if (earnRewardsTitle != null) {
                          i = R.id.header_view;
                          // header_view is fetched as a plain View because it goes straight to
                          // AccountCenterBinding.bind. That call builds the nested binding before
                          // help_center is searched, so whatever it throws leaves this method
                          // before the later lookups run.
                          View headerView = ViewBindings.findChildViewById(rootView, R.id.header_view);
                          if (headerView != null) {
                            AccountCenterBinding binding = AccountCenterBinding.bind(headerView);
                            i = R.id.help_center;
                            ConstraintLayout helpCenter = ViewBindings.findChildViewById(rootView, R.id.help_center);
                            if (helpCenter != null) {
                              i = R.id.help_center_icon;
                              AppCompatImageView helpCenterIcon = ViewBindings.findChildViewById(rootView, R.id.help_center_icon);
                              if (helpCenterIcon != null) {
                                i = R.id.help_center_text;
                                TextView helpCenterText = ViewBindings.findChildViewById(rootView, R.id.help_center_text);
                                if (helpCenterText != null) {
                                  // The message id is taken from another package's R class rather
                                  // than the app's own, but the lookup still searches only beneath
                                  // this root.
                                  i = com.appsflyer.R.id.message;
                                  ImageView message = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.message);
                                  if (message != null) {
                                    i = R.id.message_icon;
                                    AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, R.id.message_icon);
                                    if (messageIcon != null) {
                                      i = R.id.message_text;
                                      TextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
                                      if (messageText != null) {
                                        i = R.id.mine_recommend_banner;
                                        BannerView mineRecommendBanner = ViewBindings.findChildViewById(rootView, R.id.mine_recommend_banner);
                                        if (mineRecommendBanner != null) {
                                          i = R.id.mine_recommend_banner_wrap;
                                          CardView mineRecommendBannerWrap = ViewBindings.findChildViewById(rootView, R.id.mine_recommend_banner_wrap);
                                          if (mineRecommendBannerWrap != null) {
                                            i = R.id.motion_menu_down;
                                            RecyclerView motionMenuDown = ViewBindings.findChildViewById(rootView, R.id.motion_menu_down);
                                            if (motionMenuDown != null) {
                                              i = R.id.motion_menu_up;
                                              RecyclerView motionMenuUp = ViewBindings.findChildViewById(rootView, R.id.motion_menu_up);
                                              if (motionMenuUp != null) {
                                                // nRechargeValue and nVouchersValue must be present,
                                                // but neither is kept in a field.
                                                i = R.id.nRechargeValue;
                                                TextView nRechargeValue = ViewBindings.findChildViewById(rootView, R.id.nRechargeValue);
                                                if (nRechargeValue != null) {
                                                  i = R.id.nVouchersValue;
                                                  TextView nVouchersValue = ViewBindings.findChildViewById(rootView, R.id.nVouchersValue);
                                                  if (nVouchersValue != null) {
                                                    i = R.id.rating;
                                                    ConstraintLayout rating = ViewBindings.findChildViewById(rootView, R.id.rating);
                                                    if (rating != null) {
                                                      i = R.id.rating_icon;
                                                      AppCompatImageView ratingIcon = ViewBindings.findChildViewById(rootView, R.id.rating_icon);
                                                      if (ratingIcon != null) {
                                                        // R.id.root names a LinearLayout child beneath
                                                        // rootView. findChildViewById searches the root's
                                                        // children, so it cannot match rootView itself.
                                                        i = R.id.root;
                                                        LinearLayout root = ViewBindings.findChildViewById(rootView, R.id.root);
                                                        if (root != null) {
                                                          i = R.id.setting;
                                                          ConstraintLayout setting = ViewBindings.findChildViewById(rootView, R.id.setting);
                                                          if (setting != null) {
                                                            i = R.id.setting_icon;
                                                            AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, R.id.setting_icon);
                                                            if (settingIcon != null) {
                                                              i = R.id.share;
                                                              ConstraintLayout share = ViewBindings.findChildViewById(rootView, R.id.share);
                                                              if (share != null) {
                                                                i = R.id.share_icon;
                                                                AppCompatImageView shareIcon = ViewBindings.findChildViewById(rootView, R.id.share_icon);
                                                                if (shareIcon != null) {
                                                                  // topPanel is also checked through another package's
                                                                  // R class, and the AppBarLayout found is not stored.
                                                                  i = com.appsflyer.R.id.topPanel;
                                                                  AppBarLayout topPanel = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.topPanel);
                                                                  if (topPanel != null) {
                                                                    // unlockedValue is the last lookup. Trace: if only
                                                                    // it is missing, thirty-two views are found, i ends
                                                                    // at R.id.unlockedValue and the message names
                                                                    // unlockedValue.
                                                                    i = R.id.unlockedValue;
                                                                    TextView unlockedValue = ViewBindings.findChildViewById(rootView, R.id.unlockedValue);
                                                                    if (unlockedValue != null) {
                                                                      // This is reached only when all thirty-three lookups
                                                                      // are non-null. The root is cast to
                                                                      // CoordinatorLayout here, so a root of another type
                                                                      // fails with ClassCastException after every check
                                                                      // has passed; binding fills the headerView
                                                                      // parameter.
                                                                      return new MineFragmentBinding((CoordinatorLayout)rootView, activeCenterRedDot, activity, clickRecharge, clickUnlocked, clickVouchers, earnRewards, earnRewardsIcon, earnRewardsRedDot, binding, helpCenter, helpCenterText, message, messageText, mineRecommendBanner, mineRecommendBannerWrap, motionMenuDown, motionMenuUp, rating, setting, share);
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

    // i still holds the id set just before the failing lookup, and getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Dispatches one click to one of twenty-five handlers, chosen by the id fixed at construction, and
 * casts the stored target to the screen, dialog or list item that owns it. Ids 0 to 23, apart from
 * 2 and 5, run their work inline and then report the click to the analytics auto-tracker. Ids 2, 5
 * and any id above 23 hand off to a static handler on the target class and return without
 * tracking. Inline branches that read a late-initialised field throw an uninitialized-property
 * exception while that field is still null, so clicks must arrive after the owning screen has set
 * up its views.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.framework.common.ui.bookdetail.epoxy_models.DetailTopFansItem;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.help.FeedBackActivity;
import app.framework.common.ui.home.epoxy_models.BookGridItem;
import app.framework.common.ui.home.epoxy_models.TitleItem;
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog;
import app.framework.common.ui.login.LoginFragment;
import app.framework.common.ui.mine.RatingDialog;
import app.framework.common.ui.payment.PayActivity;
import app.framework.common.ui.payment.SkuWrapper;
import app.framework.common.ui.payment.dialog.PaymentDialogFragment;
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel;
import app.framework.common.ui.payment.dialog.RetainDialog;
import app.framework.common.ui.reader.ReaderMoreDialog;
import app.framework.common.ui.reader.SubscribeDialog;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.account.UnbindConfirmDialogFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.ExternalWebActivity;
import app.framework.common.view.actiondialog.ActionTypeFiveDialog;
import app.framework.common.widgets.DefaultStateHelper;

import app.model.ExtendBookShelf;

import app.ui.binding.AccountLinkBinding;
import app.ui.binding.SearchBooksBinding;
import app.ui.binding.SetPasswordBinding;

import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import androidx.viewbinding.ViewBinding;

import dialog.LoadingDialog;

import group.deny.app.analytics.BookEventTracker;
import group.deny.app.util.InputMethodUtil;
import group.deny.highlight.HighlightImpl;
import group.deny.snsauth.AuthType;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import constants.LegalConstants;

import kotlin.jvm.internal.Intrinsics;

/* Click listener shared by several screens; the id selects which handler runs. */
public final class ViewClickListener implements View.OnClickListener {
	/**
	 * Picks the branch in onClick. It must agree with the runtime type of target, or the cast in
	 * that branch throws ClassCastException.
	 */
	public final int id;
	/**
	 * Owner object the chosen branch acts on, such as a fragment, dialog, activity or list item.
	 */
	public final Object target;

	@Override
	public void onClick(View view) {
		int id = this.id;
		switch (id) {
			case 0: {
				BookDetailFragment bookDetailFragment0;
				bookDetailFragment0 = (BookDetailFragment) (this.target);
				BookDetailFragment.Companion companion0 = BookDetailFragment.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) bookDetailFragment0, "this$0");
				// The reload request goes out before the state helper is checked, so it is still
				// sent when a missing helper then throws.
				bookDetailFragment0.getMViewModel().loadBook(bookDetailFragment0.getBookId());
				DefaultStateHelper defaultStateHelper0 = bookDetailFragment0.stateHelper;
				if (defaultStateHelper0 != null) {
					defaultStateHelper0.showLoading();
					break;
				} else {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
			        throw null;
				}
			}
			case 1: {
				DetailTopFansItem detailTopFansItem0;
				detailTopFansItem0 = (DetailTopFansItem) (this.target);
				int i5 = DetailTopFansItem.DEFAULT_VALUE;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) detailTopFansItem0, "this$0");
				// With no listener set, the click does nothing beyond being tracked.
				Function0<Unit> function00 = detailTopFansItem0.getListenerLookTopFans();
				if (function00 != null) {
					function00.invoke();
					break;
				} else {
					break;
				}
			}
			case 2: {
				DiscoverFragment.onHomeClick((DiscoverFragment) (this.target), view);
				return;
			}
			case 3: {
				FeedBackDetailFragment feedBackDetailFragment0;
				feedBackDetailFragment0 =
                        (FeedBackDetailFragment) (this.target);
				FeedBackDetailFragment.Companion companion3 = FeedBackDetailFragment.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) feedBackDetailFragment0, "this$0");
				// finishAfterTransition closes the host activity and plays any shared-element
				// return transition first.
				ActivityCompat.finishAfterTransition(feedBackDetailFragment0.requireActivity());
				break;
			}
			case 4: {
				GiftWallFragment giftWallFragment0;
				giftWallFragment0 =
                        (GiftWallFragment) (this.target);
				GiftWallFragment.Companion companion4 = GiftWallFragment.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) giftWallFragment0, "this$0");
				// Closes the host activity the same way as the feedback detail branch.
				ActivityCompat.finishAfterTransition(giftWallFragment0.requireActivity());
				break;
			}
			case 5: {
				FeedBackActivity.onContactClick((FeedBackActivity) (this.target), view);
				return;
			}
			case 6: {
				BookGridItem bookGridItem0;
				bookGridItem0 = (BookGridItem) (this.target);
				int i6 = BookGridItem.viewType;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) bookGridItem0, "this$0");
				Function4 bookActionListener0 = bookGridItem0.getListener();
				if (bookActionListener0 != null) {
					// Passes the book, its recommendation, that recommendation's action string and
					// the analytics data to the four-argument listener.
					bookActionListener0.invoke(bookGridItem0.getBook(), bookGridItem0.getRecommend(), bookGridItem0.getRecommend().getAction(),
							bookGridItem0.getSensorData());
					break;
				} else {
					break;
				}
			}
			case 7: {
				TitleItem titleItem0;
				titleItem0 = (TitleItem) (this.target);
				int i7 = TitleItem.VERSION_CODE;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) titleItem0, "this$0");
				String s_3 = titleItem0.getRecommend().getAction();
				// An empty action is passed on unchanged. Otherwise the name is appended as a
				// query parameter: action "list" with name "Top" gives "list?name=Top", and
				// "list?id=3" gives "list?id=3&name=Top".
				if (s_3.length() > 0) {
					StringBuilder stringBuilder0 = new StringBuilder(s_3);
					stringBuilder0.append((s_3.contains("?") ? "&" : "?"));
					stringBuilder0.append("name=");
					stringBuilder0.append(titleItem0.getRecommend().getName());
					s_3 = stringBuilder0.toString();
				}
				// The built string reaches a caller only if a listener has been set.
				Function1 function10 = titleItem0.listener;
				if (function10 != null) {
					function10.invoke(s_3);
					break;
				} else {
					break;
				}
			}
			case 8: {
				LibraryBookInfoDialog libraryBookInfoDialog0;
				libraryBookInfoDialog0 =
                        (LibraryBookInfoDialog) (this.target);
				int i8 = LibraryBookInfoDialog.DEFAULT_INT;
				Intrinsics.checkNotNullParameter((Object) libraryBookInfoDialog0, "this$0");
				ExtendBookShelf extendBookShelf0 = libraryBookInfoDialog0.bookInfo;
				// Without book info the move callback is skipped, but the dialog still closes.
				if (extendBookShelf0 != null) {
					libraryBookInfoDialog0.onMoveInto.invoke(extendBookShelf0);
				}
				libraryBookInfoDialog0.dismiss();
				break;
			}
			case 9: {
				LoginFragment loginFragment0;
				loginFragment0 = (LoginFragment) (this.target);
				int i9 = LoginFragment.DEFAULT_CODE;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) loginFragment0, "this$0");
				LoadingDialog loadingDialog0 = loginFragment0.mLoadingDialog;
				if (loadingDialog0 != null) {
					String string0 = loginFragment0.getString(R.string.sign_in_signing);
					kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string0, "getString(R.string.sign_in_signing)");
					// The signing message is set before show so the dialog displays it. The auth
					// flow for the named type then starts, and its result is handled elsewhere.
					loadingDialog0.message = string0;
					LoadingDialog loadingDialog1 = loginFragment0.mLoadingDialog;
					if (loadingDialog1 != null) {
						loadingDialog1.show();
						loginFragment0.getAuthManager().startAuth(AuthType.AUTH_TYPE_FACEBOOK);
						break;
					} else {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
			            throw null;
					}
				} else {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
			        throw null;
				}
			}
			case 10: {
				RatingDialog ratingDialog0;
				ratingDialog0 = (RatingDialog) (this.target);
				RatingDialog.Companion companion1 = RatingDialog.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) ratingDialog0, "this$0");
				ratingDialog0.dismiss();
				break;
			}
			case 11: {
				PaymentDialogFragment paymentDialogFragment0;
				paymentDialogFragment0 = (PaymentDialogFragment) (this.target);
				PaymentDialogFragment.Companion companion11 = PaymentDialogFragment.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) paymentDialogFragment0, "this$0");
				PaymentDialogViewModel paymentDialogViewModel0 = paymentDialogFragment0.getViewModel();
				AtomicReference atomicReference0 = paymentDialogViewModel0.getProductListDisposable();
				// Any pending product-list subscription is registered with the view model's
				// disposables before a fresh request for payment channels and the pay list.
				if (atomicReference0 != null) {
					paymentDialogViewModel0.getDisposables().add((Disposable) atomicReference0);
				}
				paymentDialogViewModel0.requestPaymentChannelsAndPayList();
				break;
			}
			case 12: {
				RetainDialog retainDialog0;
				retainDialog0 = (RetainDialog) (this.target);
				RetainDialog.Companion companion12 = RetainDialog.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) retainDialog0, "this$0");
				RetainDialog.Listener retainDialog$Listener0 = retainDialog0.listener;
				if (retainDialog$Listener0 != null) {
					// Only onCancel is signalled; this branch does not dismiss the dialog itself.
					retainDialog$Listener0.onCancel();
					break;
				} else {
					break;
				}
			}
			case 13: {
				ReaderMoreDialog readerMoreDialog0;
				readerMoreDialog0 =
                        (ReaderMoreDialog) (this.target);
				int i10 = ReaderMoreDialog.DEFAULT_FLAG;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) readerMoreDialog0, "this$0");
				readerMoreDialog0.dismiss();
				break;
			}
			case 14: {
				SubscribeDialog subscribeDialog0;
				subscribeDialog0 = (SubscribeDialog) (this.target);
				int i11 = SubscribeDialog.DEFAULT_FLAG;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) subscribeDialog0, "this$0");
				SkuWrapper skuWrapper0 = subscribeDialog0.paymentInfo;
				// With a payment item present, the purchase goes straight to the listener and is
				// logged as an express add-to-cart. The source tag falls back to "0" only in the
				// logged event.
				if (skuWrapper0 != null) {
					BookEventTracker bookEventTracker0 = BookEventTracker.INSTANCE;
					String s1 = subscribeDialog0.sourceTag;
					if (s1 == null) {
						s1 = "0";
					}
					bookEventTracker0.logAddToCart(s1);
					SubscribeDialog.SubscribeListener subscribeDialog$SubscribeListener0 = subscribeDialog0.listener;
					if ((subscribeDialog$SubscribeListener0 != null)) {
						subscribeDialog$SubscribeListener0.onBuyChapter(skuWrapper0.getSku());
					}
					bookEventTracker0.logCartAddType("express");
				}
				// With no payment item, the user is sent to the pay screen for a recharge. Here
				// the raw source tag, which may be null, goes into the intent rather than the "0"
				// fallback used for logging.
				if (subscribeDialog0.paymentInfo == null) {
					BookEventTracker bookEventTracker1 = BookEventTracker.INSTANCE;
					String s2 = subscribeDialog0.sourceTag;
					if (s2 == null) {
						s2 = "0";
					}
					bookEventTracker1.logAddToCart(s2);
					app.framework.common.ui.payment.PayActivity.Companion payActivity$Companion0 = PayActivity.Companion;
					Context context0 = subscribeDialog0.getContext();
					Intrinsics.checkNotNullExpressionValue(context0, "context");
					subscribeDialog0.getContext().startActivity(
							payActivity$Companion0.createIntent(context0,
									true, subscribeDialog0.sourceTag, "reader"));
					bookEventTracker1.logCartAddType("recharge");
				}
				break;
			}
			case 15: {
				SearchActivity searchActivity0;
				searchActivity0 = (SearchActivity) (this.target);
				SearchActivity.Companion companion15 = SearchActivity.Companion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) searchActivity0, "this$0");
				SearchBooksBinding searchBooksBinding0 = searchActivity0.binding;
				if (searchBooksBinding0 != null) {
					// Clears the search text, gives the field focus and then shows the keyboard on
					// it.
					searchBooksBinding0.searchView.setText("");
					SearchBooksBinding searchBooksBinding1 = searchActivity0.binding;
					if (searchBooksBinding1 != null) {
						searchBooksBinding1.searchView.requestFocus();
						SearchBooksBinding searchBooksBinding2 = searchActivity0.binding;
						if (searchBooksBinding2 != null) {
							InputMethodUtil.setKeyboardVisible(searchBooksBinding2.searchView, true);
							break;
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
			                throw null;
						}
					} else {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
			            throw null;
					}
				} else {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
			        throw null;
				}
			}
			case 16: {
				SearchResultFragment searchResultFragment0;
				searchResultFragment0 =
                        (SearchResultFragment) (this.target);
				SearchResultFragment.SearchResultCompanion companion16 = SearchResultFragment.SearchResultCompanion;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) searchResultFragment0, "this$0");
				FragmentActivity activity0 = searchResultFragment0.requireActivity();
				// Only a SearchActivity host can reset its input; under any other host the click
				// does nothing.
				if ((activity0 instanceof SearchActivity)) {
					((SearchActivity) activity0).resetSearchInput();
				}
				break;
			}
			case 17: {
				SettingsFragment settingsFragment0;
				settingsFragment0 = (SettingsFragment) (this.target);
				int i12 = SettingsFragment.INITIAL_VALUE;
				Intrinsics.checkNotNullParameter((Object) settingsFragment0, "this$0");
				ExternalWebActivity.Companion externalWebActivity$Companion0 = ExternalWebActivity.companion;
				Context context1 = settingsFragment0.requireContext();
				Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
				// Opens the privacy policy address in the in-app web screen.
				String privacyPolicy = LegalConstants.PRIVACY_POLICY;
				Intrinsics.checkNotNullExpressionValue(privacyPolicy, "PRIVACY_POLICY");
				externalWebActivity$Companion0.start(context1, privacyPolicy);
				break;
			}
			case 18: {
				AccountSettingFragment accountSettingFragment0;
				accountSettingFragment0 = (AccountSettingFragment) (this.target);
				int i13 = AccountSettingFragment.DEFAULT_POSITION;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) accountSettingFragment0, "this$0");
				ViewBinding viewBinding0 = accountSettingFragment0.binding;
				Intrinsics.checkNotNull(viewBinding0);
				// A checked switch leads to the unbind confirmation. An unchecked one shows a
				// loading message and starts the auth flow for the named type.
				if (((AccountLinkBinding) viewBinding0).googleSwitch
						.isChecked()) {
					accountSettingFragment0.showUnbindDialog("google");
				} else {
					LoadingDialog loadingDialog2 = accountSettingFragment0.loadingDialog;
					if (loadingDialog2 != null) {
						String string1 = accountSettingFragment0.getString(R.string.account_linking);
						kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.account_linking)");
						loadingDialog2.message = string1;
						LoadingDialog loadingDialog3 = accountSettingFragment0.loadingDialog;
						if (loadingDialog3 != null) {
							loadingDialog3.show();
							accountSettingFragment0.getAuthManager().startAuth(AuthType.AUTH_TYPE_GOOGLE);
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
			                throw null;
						}
					} else {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
			            throw null;
					}
				}
				break;
			}
			case 19: {
				UnbindConfirmDialogFragment unbindConfirmDialogFragment0;
				unbindConfirmDialogFragment0 =
                        (UnbindConfirmDialogFragment) (this.target);
				int i14 = UnbindConfirmDialogFragment.DEFAULT_FLAG;
				Intrinsics.checkNotNullParameter((Object) unbindConfirmDialogFragment0, "this$0");
				unbindConfirmDialogFragment0.dismiss();
				break;
			}
			case 20: {
				ChangeEmailFragment changeEmailFragment0;
				changeEmailFragment0 =
                        (ChangeEmailFragment) (this.target);
				int i15 = ChangeEmailFragment.INITIAL_CODE;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) changeEmailFragment0, "this$0");
				ComponentActivity componentActivity0 = changeEmailFragment0.getActivity();
				if (componentActivity0 != null) {
					// Goes back through the host activity. If the fragment has no activity, the
					// click is ignored but still tracked.
					componentActivity0.onBackPressed();
					break;
				} else {
					break;
				}
			}
			case 21: {
				ResetPwdFragment resetPwdFragment0;
				resetPwdFragment0 = (ResetPwdFragment) (this.target);
				int i16 = ResetPwdFragment.DEFAULT_STATE_INDEX;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) resetPwdFragment0, "this$0");
				SetPasswordBinding setPasswordBinding = resetPwdFragment0.mSetPwdRoot;
				if (setPasswordBinding == null) {
					kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
					throw null;
				}
				// Toggles password visibility by comparing against the shared masking instance.
				// Masked text becomes plain and gets the show icon; anything else is masked again
				// and gets the hide icon.
				if (kotlin.jvm.internal.Intrinsics.areEqual((Object) setPasswordBinding.passwordInput.getTransformationMethod(), (Object) PasswordTransformationMethod.getInstance())) {
					SetPasswordBinding setPasswordBinding0 = resetPwdFragment0.mSetPwdRoot;
					if (setPasswordBinding0 != null) {
						setPasswordBinding0.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
						SetPasswordBinding setPasswordBinding1 = resetPwdFragment0.mSetPwdRoot;
						if (setPasswordBinding1 != null) {
							// Puts the cursor after the last character; for example, eight typed
							// characters give selection 8.
							setPasswordBinding1.passwordInput.setSelection(String.valueOf(setPasswordBinding1.passwordInput.getText()).length());
							SetPasswordBinding setPasswordBinding2 = resetPwdFragment0.mSetPwdRoot;
							if (setPasswordBinding2 != null) {
								setPasswordBinding2.passwordSwitch.setImageResource(R.drawable.ic_email_input_show_pwd);
								break;
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
			                    throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
			                throw null;
						}
					} else {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
			            throw null;
					}
				} else {
					SetPasswordBinding setPasswordBinding3 = resetPwdFragment0.mSetPwdRoot;
					if (setPasswordBinding3 != null) {
						setPasswordBinding3.passwordInput.setTransformationMethod(
								PasswordTransformationMethod.getInstance());
						SetPasswordBinding setPasswordBinding4 = resetPwdFragment0.mSetPwdRoot;
						if (setPasswordBinding4 != null) {
							// Same cursor move as in the unmasking branch, so the caret stays at
							// the end after masking.
							setPasswordBinding4.passwordInput.setSelection(String.valueOf(setPasswordBinding4.passwordInput.getText()).length());
							SetPasswordBinding setPasswordBinding5 = resetPwdFragment0.mSetPwdRoot;
							if (setPasswordBinding5 != null) {
								setPasswordBinding5.passwordSwitch.setImageResource(R.drawable.ic_email_input_hide_pwd);
								break;
							} else {
								kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
			                    throw null;
							}
						} else {
							kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
			                throw null;
						}
					} else {
						kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mSetPwdRoot");
			            throw null;
					}
				}
			}
			case 22: {
				WalletFragment walletFragment0;
				walletFragment0 = (WalletFragment) (this.target);
				int i17 = WalletFragment.DEFAULT_INDEX;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(((Object) walletFragment0), "this$0");
				// requireActivity throws if the fragment is no longer attached.
				walletFragment0.requireActivity().onBackPressed();
				break;
			}
			case 23: {
				ActionTypeFiveDialog actionTypeFiveDialog0;
				actionTypeFiveDialog0 =
                                (ActionTypeFiveDialog) (this.target);
				int i18 = ActionTypeFiveDialog.DEFAULT_INDEX;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) actionTypeFiveDialog0, "this$0");
				// The dialog closes before the primary listener runs. A missing listener makes
				// checkNotNull throw after the dismissal has already happened.
				actionTypeFiveDialog0.dismiss();
				View.OnClickListener view$OnClickListener0 = actionTypeFiveDialog0.primaryClickListener;
				Intrinsics.checkNotNull(view$OnClickListener0);
				view$OnClickListener0.onClick(view);
				break;
			}

			default: {
				// Returns directly, so this path, like the other delegating branches, skips the
				// tracking call below.
				HighlightImpl.handleClick((HighlightImpl) (this.target));
				return;
			}
		}
		// Reached only by the inline branches, and only when their work finishes without throwing.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	/**
	 * The target comes first and the branch id second, the reverse of the field order.
	 */
	public ViewClickListener(Object object0, int i_) {
		super();
		this.id=i_;
		this.target=object0;
	}
}

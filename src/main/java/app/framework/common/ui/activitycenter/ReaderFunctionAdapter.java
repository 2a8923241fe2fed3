/*
 * Adapts one Kotlin Function1 to the RxJava Function and Consumer interfaces. apply invokes the
 * function and uses the int tag to choose the type its result must have. accept invokes it and
 * ignores the result, and there the tag makes no difference. A tag that does not match what the
 * function returns is only detected when apply runs, as a ClassCastException inside the stream.
 */
package app.framework.common.ui.activitycenter;

import kotlin.jvm.functions.Function1;

import app.model.BindAccount;
import app.model.Book;
import app.model.Recommend;
import app.model.WelfareSign;
import app.model.LastPageBookInfo;
import app.model.ChapterUnlock;
import app.model.Notice;
import app.model.Pagination;

import java.util.List;

import app.model.ChapterDetail;

import kotlin.jvm.internal.Intrinsics;

/**
 * This works like FunctionAdapter but has no test, so it can serve only as a mapper or a consumer
 * around one Function1.
 */
public final class ReaderFunctionAdapter implements io.reactivex.functions.Function, io.reactivex.functions.Consumer {
	/**
	 * Shared by apply and accept and never reassigned after construction.
	 */
	public final Function1 function;
	// Selects which of the merged callbacks this instance stands for.
	public final int i;

	/**
	 * Stores both values unchecked; a null function1 only fails at the first apply or accept call.
	 */
	public ReaderFunctionAdapter(Function1 function1, int i) {
		this.i = i;
		function = function1;
	}

	@Override
	public Object apply(Object obj) {
		// Several tags check the same type: 0, 1, 7 and 9 all expect ChapterDetail, and 11 and 15
		// both expect Notice. The casts perform no conversion, so a null result is returned as
		// null.
		switch (i) {
			case 0:
				// Fails before the call if function is null.
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke = function.invoke(obj);
				return (ChapterDetail) invoke;
			case 1:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke2 = function.invoke(obj);
				return (ChapterDetail) invoke2;
			case 2:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				// Case 2 expects a String and case 4 a Boolean. The Boolean is returned boxed
				// without unboxing, so a null result is allowed there too.
				Object invoke3 = function.invoke(obj);
				return (String) invoke3;
			case 3:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke4 = function.invoke(obj);
				return (app.model.ConfigMap) invoke4;
			case 4:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke5 = function.invoke(obj);
				return (Boolean) invoke5;
			case 5:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke6 = function.invoke(obj);
				return (app.model.WelfareSign) invoke6;
			case 6:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke7 = function.invoke(obj);
				return (app.model.LastPageBookInfo) invoke7;
			case 7:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke8 = function.invoke(obj);
				return (ChapterDetail) invoke8;
			case 8:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke9 = function.invoke(obj);
				return (app.model.ChapterUnlock) invoke9;
			case 9:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke10 = function.invoke(obj);
				return (ChapterDetail) invoke10;
			case 10:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke11 = function.invoke(obj);
				return (Book) invoke11;
			case 11:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke12 = function.invoke(obj);
				return (Notice) invoke12;
			case 12:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke13 = function.invoke(obj);
				return (Recommend) invoke13;
			case 13:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke14 = function.invoke(obj);
				return (List) invoke14;
			case 14:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke15 = function.invoke(obj);
				return (BindAccount) invoke15;
			case 15:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke16 = function.invoke(obj);
				return (Notice) invoke16;
			// Covers tags of 16 and above and negative tags; for example, i = 16 and i = -1 both
			// require a Pagination or null.
			default:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke17 = function.invoke(obj);
				return (Pagination) invoke17;
		}
	}

	/**
	 * Discards the function's return value, so no type is checked here.
	 */
	@Override
	public void accept(Object obj) {
		// Cases 0 to 5 and the default run identical code, so every tag value behaves the same.
		switch (i) {
			case 0:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 1:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 2:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 3:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 4:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 5:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			default:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
		}
	}
}

/*
 * Adapts a single Kotlin Function1 to the RxJava Consumer, Function and Predicate interfaces, so
 * one instance can serve as a filter, a mapper or a subscriber callback. The int tag given at
 * construction matters only in apply, where it picks the type the result is cast to. test ignores
 * the tag, and every accept branch runs the same code. Each entry point first checks that the
 * wrapped function is non-null, then invokes it with the incoming value.
 */
package app.framework.common.ui.activitycenter;

import kotlin.jvm.functions.Function1;

import app.model.DiscoverChannelList;
import app.model.Notice;
import app.model.NewGenreList;
import app.model.ActOperation;

import java.util.List;

import pa.BookInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps one Function1 so the same object can be handed out as a predicate, a mapper or a consumer. test,
 * apply and accept all pass their argument to that function unchanged.
 */
public final class FunctionAdapter implements io.reactivex.functions.Consumer, io.reactivex.functions.Function, io.reactivex.functions.Predicate {
	/**
	 * Set once in the constructor and read by all three interface methods; nothing here reassigns
	 * it.
	 */
	public final Function1 function;
	// Selects which of the merged callbacks this instance stands for.
	public final int i;

	/**
	 * Neither argument is validated; a null function1 is only caught later, when one of the
	 * methods runs.
	 */
	public FunctionAdapter(Function1 function1, int i) {
		this.i = i;
		function = function1;
	}

	@Override
	public boolean test(Object obj) {
		// Fails before invoking if function is null; the second argument only names the value in
		// the error message.
		Intrinsics.checkNotNullParameter(function, "$tmp0");
		Object invoke = function.invoke(obj);
		// The result must be a Boolean. A null result makes the unboxing throw
		// NullPointerException, and any other type throws ClassCastException, so the wrapped
		// function has to return true or false for every element.
		return ((Boolean) invoke).booleanValue();
	}

	@Override
	public Object apply(Object obj) {
		// i chooses only the runtime type check on the result, and the function is invoked the
		// same way in every branch. apply returns Object, so each cast converts nothing; it makes
		// a wrongly typed result throw ClassCastException here rather than further downstream. A
		// null result passes every cast.
		switch (i) {
			// Cases 0, 2, 6 and 7 accept any List implementation; element types are not checked.
			case 0:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke = function.invoke(obj);
				return (List) invoke;
			case 1:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke2 = function.invoke(obj);
				return (Notice) invoke2;
			case 2:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke3 = function.invoke(obj);
				return (List) invoke3;
			case 3:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke4 = function.invoke(obj);
				return (app.model.ChapterBuyInfo) invoke4;
			case 5:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke5 = function.invoke(obj);
				return (BookInfo) invoke5;
			case 6:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke6 = function.invoke(obj);
				return (List) invoke6;
			case 7:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke7 = function.invoke(obj);
				return (List) invoke7;
			case 8:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke8 = function.invoke(obj);
				return (app.model.NewGenreList) invoke8;
			case 9:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke9 = function.invoke(obj);
				return (app.model.DiscoverChannelList) invoke9;
			// Reached for 4, for 10 and above, and for negative values; for example, i = 4
			// requires the result to be an ActOperation or null.
			default:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				Object invoke10 = function.invoke(obj);
				return (app.model.ActOperation) invoke10;
		}
	}

	/**
	 * Runs the function only for its side effects and drops whatever it returns, so no cast
	 * happens here.
	 */
	@Override
	public void accept(Object obj) {
		// Every case, including the default for values beyond 28, performs the same check and
		// call, so i has no effect on what accept does.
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
			case 6:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 7:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 8:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 9:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 10:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 11:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 12:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 13:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 14:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 15:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 16:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 17:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 18:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 19:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 20:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 21:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 22:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 23:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 24:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 25:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 26:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 27:
				Intrinsics.checkNotNullParameter(function, "$tmp0");
				function.invoke(obj);
				return;
			case 28:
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

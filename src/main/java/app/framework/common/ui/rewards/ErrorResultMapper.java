/*
 * Maps a Throwable to a Resource in the error state, carrying the code and description that
 * ErrorMessageFormatter.parseError extracts from it.
 */
package app.framework.common.ui.rewards;

import errors.ErrorMessageFormatter;

import io.reactivex.functions.Function;

import resource.Resource;
import resource.ResourceState;

public final class ErrorResultMapper implements Function {
    public final int variant;
    /**
     * Variant 0 delegates to RESULT_MAPPER, so both shared instances produce the same kind of
     * Resource for the same input.
     */
    public static final ErrorResultMapper ERROR_HANDLER = new ErrorResultMapper(0);
    public static final ErrorResultMapper RESULT_MAPPER = new ErrorResultMapper(1);

    public ErrorResultMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                return RESULT_MAPPER.apply(obj);
            default:
                // Input that is not a Throwable fails this cast with ClassCastException.
                Throwable throwable = (Throwable) obj;
                return new Resource<>(new ResourceState.Error(errors.ErrorMessageFormatter.parseError(throwable).getCode(),
                        errors.ErrorMessageFormatter.parseError(throwable).getDesc()));
        }
    }
}

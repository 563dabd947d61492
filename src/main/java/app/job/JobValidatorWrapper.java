/*
 * Passes validation straight through to another validator and adds checkValid. checkValid turns
 * the validator's result into a ValidationException whose message lists the reported errors.
 */
package app.job;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Wrapper around a JobValidator that adds checkValid, which throws when validation reports errors.
 */
public class JobValidatorWrapper implements JobValidator {
    private final JobValidator delegate;

    public JobValidatorWrapper(final JobValidator delegate) {
        this.delegate = delegate;
    }

    /** @see JobValidator#validate(JobSpec) */
    @Override
    public List<String> validate(final JobSpec job) {
        return delegate.validate(job);
    }

    public final void checkValid(final JobSpec job) {
        throwIfErrors(validate(job));
    }

    /**
     * Only a null list passes; any non-null list, even an empty one, throws.
     */
    private static void throwIfErrors(List<String> list) {
        if (list != null) {
            throw new ValidationException("JobParameters is invalid", list);
        }
    }

    public static final class ValidationException extends RuntimeException {
        private final List<String> errors;

        public ValidationException(String message, @NonNull List<String> errors) {
            // Example: errors "a" and "b" give "JobParameters is invalid: a\n  - b", so the first
            // error follows the colon with no dash before it.
            super(message + ": " + TextUtils.join("\n  - ", errors));
            this.errors = errors;
        }

    }
}

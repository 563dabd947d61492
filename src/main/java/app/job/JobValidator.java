/*
 * Checks a JobSpec and returns error messages; JobValidatorWrapper treats a null result as valid.
 */
package app.job;

import java.util.List;

public interface JobValidator {
    List<String> validate(JobSpec job);
}

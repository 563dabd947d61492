package interpolator;

public class PromptInterpolator {
}

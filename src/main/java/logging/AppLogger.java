package logging;

public class AppLogger {
}

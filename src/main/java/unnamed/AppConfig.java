package unnamed;

/* The application id that MainActivity's package check compares the running package name with. */
public class AppConfig {

    public static final String KEY = "ammanify.apps.auto_athkar";
}

/* Stand-in for the CircleProgressView library's TextMode (not served by Maven Central): what the circle's centre text shows. */
package at.grabner.circleprogress;

public enum TextMode {
    TEXT, PERCENT, VALUE
}

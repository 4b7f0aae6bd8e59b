// Stand-in for a media library's pooled codec input parameters.
package unnamed;

public final class QueuedParams {
    public int index;
    public int offset;
    public int size;
    public long presentationTimeUs;
    public int flags;
}

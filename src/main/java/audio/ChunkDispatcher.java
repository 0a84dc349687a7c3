package audio;

/**
 * PCM 分块分发。
 */
public class ChunkDispatcher {

    /**
     * 可提供 PCM 分块的来源。
     */
    public interface ChunkSource {
    }
}

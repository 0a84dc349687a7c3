/*
 * Declares the callback that receives each chunk of recorded audio and its valid byte length.
 */
package ff0;

/**
 * 录音数据的接收方约定。
 */
public class AudioCapture {

    public interface AudioDataListener {
        void writeAudio(byte[] data, int length);
    }
}

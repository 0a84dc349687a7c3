/*
 * Reports files with raw content bytes on success, or an empty outcome, or an exception.
 */
package callback;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public interface FileListCallback {
    class Payload {
        public List<File> files;
        public byte content[];
    }
    void onSuccess(@NonNull Payload payload);
    void onEmpty();
    void onException(Exception e);

}

/*
 * Upload request that collects file parts for a multipart body and carries an optional callback
 * that UploadThread calls with the server's response text.
 */
package solrodex;

import android.content.Context;

import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.uploads.FileWrapper;

public class UploadRequest extends TransRequest {
    /**
     * Read by UploadThread.checkResponse only after a 200 or 206 status; when null, the response
     * body is never read.
     */
    public ResultListener listener;

    public UploadRequest(Context context, String url) {
        super(context, url, 1);
    }

    /**
     * Arguments reach FileWrapper in the order name, value, key, type, so value and key trade
     * places; each call appends one more part and keeps duplicates.
     */
    public void addFile(String name,String key,String value,String type){
        files.add(new FileWrapper(name,value,key,type));
    }

    public interface ResultListener{
        void onResult(String result);
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}

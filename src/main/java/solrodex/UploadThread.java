/*
 * Sends a request as a multipart/form-data body and hands the server's reply to the request's
 * listener. upload drives the fixed order: every form field behind a separator, then every file
 * behind a separator and its part header, then the closing boundary, then the status check.
 * setHeaders declares the same boundary in Content-Type, so the body parts and the header must
 * come from one transRequest. While files stream, totalBytes and transferredBytes on that request
 * are updated, and reportProgress is called after each chunk.
 */
package solrodex;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.StreamUtils;
import com.anbase.downup.trans.TransConfig;
import com.anbase.downup.trans.TransRequest;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;

public class UploadThread extends TransThread {

    /**
     * Size of the read buffer; a 10000-byte file takes at least three reads, e.g. 4096, 4096 and
     * 1808 bytes.
     */
    public static final int BUFFER_SIZE = 4096;

    public UploadThread(Context context, TransConfig transFile, TransRequest request) {
        super(context, transFile, request);
    }

    @Override
    public void upload(TransThread.State transFile, TransThread.Info info, HttpConnection connection) throws StopRequestException, IOException, RetryException {
        // Form fields must be written before files and the end boundary last; any other order
        // gives the server a malformed body.
        OutputStream stream =connection.getOutputStream();
        writeFormFields(stream);
        writeFiles(stream, transFile, info);
        byte[] terminator = transRequest.getEndBoundaryBytes();
        stream.write(terminator, 0, terminator.length);
        // Runs only after the whole body is written, so a failed status is detected after the full
        // upload has been sent.
        checkResponse(connection);

    }

    /**
     * Each field is written as separator plus the bytes from getFormFieldBytes; with no fields
     * nothing is written, and the body starts directly with the first file part.
     */
    public final void writeFormFields(OutputStream out) throws IOException {
        List<Pair<String, String>> form = transRequest.getFormParams();
        byte[] seperator = transRequest.separatorBytes;
        if (!form.isEmpty()) {
            for (Pair<String, String> pair : form) {
                out.write(seperator, 0, seperator.length);
                byte[] part = transRequest.getFormFieldBytes(pair.first, pair.second);
                out.write(part, 0, part.length);
            }
        }
    }

    /**
     * Streams each file in BUFFER_SIZE chunks after its separator and part header, adding each
     * chunk's length to transferredBytes and reporting progress; checkStopped may throw
     * StopRequestException between chunks, and the finally block still closes the file stream.
     */
    public final void writeFiles(OutputStream out, TransThread.State transFile, TransThread.Info info) throws IOException, StopRequestException {
        List<FileWrapper> files = transRequest.files;
        FileWrapper wrapper;
        byte[] seperator = transRequest.separatorBytes;
        byte[] buffer;
        // Sums FileWrapper lengths before any byte is sent, so progress has a total from the first
        // report; files of 1000 and 2500 bytes give 3500.
        long fileSize = totalSize(files);
        this.transRequest.totalBytes = fileSize;
        this.transRequest.totalBytes = fileSize;
        for (int i = 0, len = files.size(); i < len; i++) {
            wrapper = files.get(i);
            out.write(seperator, 0, seperator.length);

            byte[] partHeader = wrapper.getHeaderBytes();
            out.write(partHeader, 0, partHeader.length);
            InputStream stream = wrapper.getInputStream();
            buffer = new byte[BUFFER_SIZE];
            try {
                int length = 0;
                // The loop ends when read returns -1 at end of stream, or 0, so a file yields only
                // its header part when it has no data.
                while ((length = stream.read(buffer, 0, buffer.length)) > 0) {

                    out.write(buffer, 0, length);
                    this.transRequest.transferredBytes += length;
                    reportProgress(this.transRequest, info);

                    if(length>0){
                        transFile.madeProgress = true;
                    }
                    FLog.d("TransManager", "upload " + this.transRequest.transferredBytes + " for " + this.transRequest.url);
                    // Checked after each chunk, so a stop request takes effect after at most one
                    // more buffer of up to 4096 bytes.
                    checkStopped();
                }
            } finally {
                closeQuietly(stream);
            }
        }
    }

    @Override
    public void setHeaders(TransThread.Info info, HttpRequest request) throws UnsupportedEncodingException {

        // With no file parts the connection is marked to close; otherwise it asks for Keep-Alive.
        if (request.getRequest().files.size() < 1) {
            request.addHeader("Connection", "close");
        } else {
            request.addHeader("Connection", "Keep-Alive");
        }
        request.addHeader("ENCTYPE", "multipart/form-data");
        // The boundary here must match the one inside separatorBytes and the end boundary bytes,
        // or the server cannot split the parts.
        request.addHeader("Content-Type", "multipart/form-data; boundary=" + transRequest.boundary);
    }

    /**
     * Ignores a null stream and swallows any exception from close, so cleanup in a finally block
     * never replaces an exception already thrown.
     */
    public final void closeQuietly(InputStream targetStream) {
        try {
            if (targetStream != null) {
                targetStream.close();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Adds every file's getLength into a long; an empty list gives 0.
     */
    public final long totalSize(List<FileWrapper> files) {
        long size = 0L;
        for (FileWrapper file : files) {
            size += file.getLength();
        }
        return size;
    }

    /**
     * Accepts 200 and 206; any other code, e.g. 500, throws StopRequestException with the code and
     * the message "http error 500". The cast requires transRequest to be an UploadRequest, or a
     * ClassCastException is thrown.
     */
    public final void checkResponse(HttpConnection conn)
            throws IOException, StopRequestException {
        final int statusCode = conn.getResponseCode();
        if (statusCode == HttpURLConnection.HTTP_PARTIAL
                || statusCode == HttpURLConnection.HTTP_OK) {
            UploadRequest request = (UploadRequest) transRequest;
            if (request.listener != null) {
                // The response body is read as a string only when a listener is set, and the
                // listener receives that string.
                String response = StreamUtils.readString(conn.getInputStream());
                request.listener.onResult(response);
            }
            return;
        }
        throw new StopRequestException(statusCode, "http error " + statusCode);
    }
}

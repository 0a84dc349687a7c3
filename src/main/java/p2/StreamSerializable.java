/*
 * Implementers write their state to a DataOutputStream and read it back from a DataInputStream.
 */
package p2;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface StreamSerializable {
    void write(DataOutputStream stream) throws Exception;

    void read(DataInputStream stream) throws Exception;
}

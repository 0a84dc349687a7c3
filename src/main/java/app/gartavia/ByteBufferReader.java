/*
 * Reads big-endian values from a wrapped byte array, masking each into an unsigned int (a byte
 * into 0-255, a short into 0-65535), while seek moves the shared read position.
 */
package app.gartavia;

import java.nio.ByteBuffer;

public class ByteBufferReader {

	public ByteBuffer buffer;

	public ByteBufferReader(byte[] data) {
		buffer = ByteBuffer.wrap(data);
	}

	public int readByte() {
		return buffer.get() & 0xFF;
	}

	public int readShort() {
		return buffer.getShort() & 0xFFFF;
	}

	/**
	 * Moves the read position and also resets the limit to the full capacity, so later reads can
	 * reach the end of the array.
	 */
	public void seek(int position) {
		buffer.position(position);
		buffer.limit(buffer.capacity());
	}

	public int getPosition() {
		return buffer.position();
	}
}

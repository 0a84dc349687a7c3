/*
 * Holds two 16-bit values and writes them as four big-endian bytes, first then second.
 */
package app.gartavia;

public class ShortPair {
	
	public short first;
	public short second;
	
	public ShortPair(short first,short second){
		this.first = first;
		this.second = second;
	}

	public byte[] toBytes(){
		return new byte[]{
				(byte)(first>>8),
				(byte)(first),
				(byte)(second>>8),
				(byte)(second)
		};

	}
}

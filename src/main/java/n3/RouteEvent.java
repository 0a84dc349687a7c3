/*
 * Route event extending RouteElement with a label and a level that defaults to 0; RouteDetail
 * keeps lists of these and compares them element by element.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import p2.StreamSerializable;

public class RouteEvent

extends RouteElement 
implements StreamSerializable {
	
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;
	public static final int TYPE_4 = 4;
	
	public int level = 0;
	public String label;

	@Override
	public void write(DataOutputStream stream) throws Exception {
		
	}

	@Override
	public void read(DataInputStream stream) throws Exception {
		
	}
}

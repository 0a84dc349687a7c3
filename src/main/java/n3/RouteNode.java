/*
 * Base route node that carries a sequence, an order, a label and a name, each with a getter and a
 * setter.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import p2.StreamSerializable;

public class RouteNode implements StreamSerializable {
	
	public int sequence;
	public int order;

	/**
	 * label and name start as empty strings rather than null; RouteDetail.equals calls equals on
	 * label and also compares order.
	 */
	public String label = "";
	public String name = "";

	public String getLabel() {
		return label;
	}

	public int getSequence() {
		return sequence;
	}

	public String getName() {
		return name;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public int getOrder() {
		return order;
	}

	@Override
	public void write(DataOutputStream stream) throws Exception {
	}

	@Override
	public void read(DataInputStream stream) throws Exception {
	}
}

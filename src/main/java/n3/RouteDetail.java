/*
 * Route step model that extends RouteNode with a toll kind and its label, start and end names and
 * events, lane, turn, sign and guidance data. setType keeps typeLabel in step with type. equals
 * decides identity from the scalar fields, the names, and the end and intermediate event lists.
 */
package n3;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

import z2.GuidanceInfo;
import z2.RouteLane;
import z2.RouteSign;
import z2.RouteTurn;

public class RouteDetail

extends RouteNode {
	
	/**
	 * Toll kinds for setType: 1 maps to a full-route toll label, 2 to a partial toll label, and
	 * any other value to an empty label.
	 */
	public static final int ROUTE_KIND_0 = 0;
	public static final int ROUTE_KIND_1 = 1;
	public static final int ROUTE_KIND_2 = 2;
	
	/**
	 * Chinese display texts for maneuvers and waypoints, such as turns, U-turns, forks,
	 * roundabouts, main and side roads, and start, end and via points.
	 */
	public static final String ROUTE_TEXT_01 = "向右后方行驶";
	public static final String ROUTE_TEXT_02 = "出环岛";
	public static final String ROUTE_TEXT_03 = "右转";
	public static final String ROUTE_TEXT_04 = "进入右岔路";
	public static final String ROUTE_TEXT_05 = "出主路";
	public static final String ROUTE_TEXT_06 = "靠左";
	public static final String ROUTE_TEXT_07 = "进入左岔路";
	public static final String ROUTE_TEXT_08 = "终点";
	public static final String ROUTE_TEXT_09 = "左转调头";
	public static final String ROUTE_TEXT_10 = "进入辅路";
	public static final String ROUTE_TEXT_11 = "向左后方行驶";
	public static final String ROUTE_TEXT_12 = "进入主路";
	public static final String ROUTE_TEXT_13 = "进入中间岔路";
	public static final String ROUTE_TEXT_14 = "直行";
	public static final String ROUTE_TEXT_15 = "偏右转";
	public static final String ROUTE_TEXT_16 = "偏左转";
	public static final String ROUTE_TEXT_17 = "进入环岛";
	public static final String ROUTE_TEXT_18 = "右后转";
	public static final String ROUTE_TEXT_19 = "左后转";
	public static final String ROUTE_TEXT_20 = "左转";
	public static final String ROUTE_TEXT_21 = "向左前方行驶";
	public static final String ROUTE_TEXT_22 = "向右前方行驶";
	public static final String ROUTE_TEXT_23 = "起点";
	public static final String ROUTE_TEXT_24 = "靠右";
	public static final String ROUTE_TEXT_25 = "途经点";

	/**
	 * Setting type directly skips the label update that setType performs, so the two can drift
	 * apart.
	 */
	public int type = ROUTE_KIND_0;
	public String typeLabel = "";
	public String direction = "";
	public boolean finished = false;
	public int segmentCount;
	public int durationMinutes;
	public int sequence2;
	public ArrayList<RouteEvent> startEvents;
	public String startName = "";
	public ArrayList<RouteEvent> endEvents;
	public String endName = "";
	public ArrayList<RouteEvent> events;
	public ArrayList<RouteLane> roadInfos;
	public ArrayList<RouteLane> lanes;
	public String title;
	public ArrayList<RouteTurn> turns;
	public ArrayList<RouteSign> signs;
	public String guideText;
	public GuidanceInfo guidance;
	public String routeName = "";

	public void setGuidance(GuidanceInfo detail) {
		this.guidance = detail;
	}

	public GuidanceInfo getGuidance() {
		return guidance;
	}

	/**
	 * Example: setType(2) stores 2 with the partial-toll label, while setType(5) stores 5 with an
	 * empty label.
	 */
	public void setType(int type) {
		this.type = type;
		if (type == ROUTE_KIND_1){
			this.typeLabel = "全路段收费";
		} else if (type == ROUTE_KIND_2){
			this.typeLabel = "部分路段收费";
		} else {
			this.typeLabel = "";
		}
	}

	@Override
	public void write(DataOutputStream stream) throws Exception {
	}

	@Override
	public void read(DataInputStream stream) throws Exception {
	}

	public void readDetails(DataInputStream stream) throws Exception {
	}

	@Override
	public boolean equals(Object obj) {

		// Arguments that are not RouteDetail fall through to RouteNode's equals, which is Object
		// identity because RouteNode does not override it.
		if ((obj != null) && ((obj instanceof RouteDetail))) {
			RouteDetail detail = (RouteDetail) obj;

			// order and label come from RouteNode; startEvents, lanes, roadInfos, turns, signs,
			// guidance and the other fields play no part in equality.
			if ((detail.type != this.type)
					|| (detail.segmentCount != this.segmentCount)
					|| (detail.order != this.order)
					|| (!detail.routeName.equals(this.routeName))
					|| (!detail.direction.equals(this.direction))
					|| (!detail.endName.equals(this.endName))
					|| (!detail.startName.equals(this.startName))
					|| (!detail.label.equals(this.label)))
				return false;

			// A list is compared only when both sides have one, and a null list on either side is
			// skipped. Elements must match position by position, first by id and then by equals;
			// two null slots at the same index match.
			if ((detail.endEvents != null) && (this.endEvents != null)) {
				if (detail.endEvents.size() != this.endEvents.size())
					return false;
				for (int i = 0; i < detail.endEvents.size(); i++) {
					RouteElement doc1 = (RouteElement) detail.endEvents.get(i);
					RouteElement doc2 = (RouteElement) this.endEvents.get(i);
					if ((doc1 == null) && (doc2 == null))
						continue;
					if ((doc1 == null) || (doc2 == null)
							|| (!doc1.id.equals(doc2.id))
							|| (!doc1.equals(doc2)))
						return false;
				}
			}

			// The same element-wise check applies to the intermediate events; for example, sizes 2
			// and 3 return false before any element is read.
			if ((detail.events != null) && (this.events != null)) {
				if (detail.events.size() != this.events.size())
					return false;
				for (int i = 0; i < detail.events.size(); i++) {
					RouteElement doc1 = (RouteElement) detail.events.get(i);
					RouteElement doc2 = (RouteElement) this.events.get(i);
					if ((doc1 == null) && (doc2 == null))
						continue;
					if ((doc1 == null) || (doc2 == null)
							|| (!doc1.id.equals(doc2.id))
							|| (!doc1.equals(doc2)))
						return false;
				}
			}
			return true;
		}
		return super.equals(obj);
	}
}

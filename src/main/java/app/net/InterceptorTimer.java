/*
 * Measures how long each OkHttp interceptor runs by building a tree of TimingNodes stamped with
 * SystemClock.uptimeMillis. startNode opens a node under the current one and makes it current;
 * endCurrent, endUntil and endAll close nodes and walk current back toward the root. flatten lists
 * the tree in pre-order and computes each node's own time, and getDurations and getDurationString
 * report that time by interceptor class name. The first flatten call fixes the result, so nodes
 * opened or closed afterwards are not reflected.
 */
package app.net;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import okhttp3.Interceptor;

public class InterceptorTimer {
    /**
     * Cache filled by the first flatten call and never cleared in this class.
     */
    public List<TimingNode> flattened;
    public TimingNode root;
    /**
     * The open node that new nodes attach under; null before the first startNode and after endAll.
     */
    public TimingNode current;
    /**
     * Needs an open node: with current null this throws NullPointerException.
     */
    public void endCurrent(){
        current.endTime = SystemClock.uptimeMillis();
        current = current.parent;
    }

    public Map<String,Long> getDurations(){
        Map<String,Long> map = new HashMap<>();
        for (TimingNode timingNode : flatten()) {
            // A negative own time is skipped; a node never closed keeps endTime 0, so its end
            // minus start is negative.
            if(timingNode.exclusiveTime<0){
                continue;
            }
            // Nodes with the same interceptor class share a key, so the later one in pre-order
            // replaces the earlier.
            map.put(timingNode.interceptor.getClass().getName(), timingNode.exclusiveTime);
        }
        return map;
    }
    public String getDurationString(){
        StringBuilder builder = new StringBuilder();
        for (TimingNode timingNode : flatten()) {
            if(timingNode.exclusiveTime<0){
                continue;
            }
            builder.append(timingNode.interceptor.getClass().getName());
            builder.append(":");
            builder.append(timingNode.exclusiveTime);
            builder.append(",");
        }
        // Drops the trailing comma, giving e.g. A:25,B:15; with no entries the string stays empty.
        if(builder.length()>0){
            builder.deleteCharAt(builder.length()-1);
        }
        return builder.toString();
    }
    public List<TimingNode> flatten(){
        if (this.flattened != null){
            return this.flattened;
        }
        List<TimingNode> result = new ArrayList<>();
        if(this.root != null){
            Stack<TimingNode> stack = new Stack<>();
            stack.push(this.root);
            while (!stack.isEmpty()) {
                TimingNode peek = stack.pop();
                if(peek != null){
                    result.add(peek);
                    // own time = total time minus the children's total time
                    peek.exclusiveTime = peek.endTime-peek.startTime;

                    // Children are pushed last-first so they pop in insertion order. Example:
                    // parent 100–160 with children 110–130 and 135–150 gets 60 − 20 − 15 = 25.
                    for (int i = peek.children.size()-1; i>=0; --i){
                        TimingNode timingNode = peek.children.get(i);
                        peek.exclusiveTime -= timingNode.endTime-timingNode.startTime;
                        stack.push(timingNode);
                    }
                }
            }

        }
        this.flattened = result;
        return this.flattened;
    }
    /**
     * Closes nodes upward until one belongs to the given interceptor, compared by identity, and
     * leaves that node open and current; if none matches, every node is closed and current ends
     * null.
     */
    public void endUntil(Interceptor interceptor){
        while (true){
            if(current == null){
                break;
            }
            if(current.interceptor == interceptor){
                break;
            }
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    public TimingNode getRoot() {
        return root;
    }

    /**
    * 进入到下一个Interceptor 在进入之前先opentime
    *
    * */
    public void startNode(Interceptor interceptor){
        TimingNode timingNode = new TimingNode();
        timingNode.interceptor = interceptor;
        timingNode.startTime = SystemClock.uptimeMillis();

        // The first node becomes the root; a startNode after endAll also finds current null and
        // replaces root, dropping the earlier tree.
        if(this.current == null){
            current = timingNode;
            root = timingNode;
        }else{
            this.current.children.add(timingNode);
            timingNode.parent = this.current;
            this.current = timingNode;
        }
    }

    public TimingNode getCurrent() {
        return current;
    }

    /**
     * Each open node gets its own uptimeMillis reading, taken as the loop walks from current to
     * the root.
     */
    public void endAll(){
        while (true){
            if(current == null){
                break;
            }
            current.endTime = SystemClock.uptimeMillis();
            current = current.parent;
        }
    }

    public static class TimingNode{
        public Interceptor interceptor;
        public long startTime;
        public long endTime;
        /**
         * Set by flatten to end minus start, less each direct child's end minus start.
         */
        public long exclusiveTime;
        public TimingNode parent;
        public List<TimingNode> children;

        public TimingNode(){
            this.children = new ArrayList<>();
        }

    }
}

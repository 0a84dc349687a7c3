/*
 * A first-in first-out queue of at most capacity items, backed by a LinkedList. add evicts from
 * the head until there is room and passes each evicted item to the optional listener, then appends
 * the new item at the tail. The read methods peek at or poll the ends, or copy the contents into a
 * list.
 */
package tracker;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {

    public interface EvictionListener<T> {
        void onEvicted(T data);
    }

    public int capacity;
    public Deque<T> items = new LinkedList<>();
    public EvictionListener<T> evictionListener;

    /**
     * A capacity of zero or less leaves the field at 0, so each add first evicts every item and
     * the queue then holds only the newest one.
     */
    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, EvictionListener<T> evictionListener) {
        this(capacity);
        if (evictionListener != null) {
            this.evictionListener = evictionListener;
        }
    }

    public List<T> drainAll(){
        List<T> returnList = new ArrayList<>(items.size());
        while (items.peek() != null){
            returnList.add(items.poll());
        }
        return returnList;
    }

    public T peekLast(){
        return items.peekLast();
    }

    public T peekHead(){
        return items.peek();
    }

    public List<T> snapshot(){
        return new ArrayList<>(items);
    }

    public void clear() {
        items.clear();
    }

    public int size() {
        return items.size();
    }

    public void add(T data) {
        if (data != null) {
            while (!items.isEmpty() && items.size() >= capacity) {
                T evictEn = items.poll();
                if (evictionListener != null) {
                    evictionListener.onEvicted(evictEn);
                }
            }
            items.add(data);
        }
    }

    public T poll() {
        return items.pollFirst();
    }
}

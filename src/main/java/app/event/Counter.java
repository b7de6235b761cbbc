/*
 * Holds an int total set by the constructor and read through getTotal.
 */
package app.event;

public class Counter {
    public int total;
    public Counter(int total){
        this.total = total;
    }
    public int getTotal() {
        return total;
    }
}

/*
 * Lets an adapter read, or store, the footer display status.
 */
package app.ui.listener;

public interface LoadStatusProvider {

     int resolveStatus(int status, int type);
}

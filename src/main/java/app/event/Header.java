/*
 * Declares nothing, so instances carry no data beyond their type.
 */
package app.event;

public class Header {
}

/*
 * Holds a static, non-final RETRY_LIMIT initialised to 2 and shared by all instances.
 */
package app.event;

public class Config {
    public static int RETRY_LIMIT = 2;
    public Config(int limit){
    }
}

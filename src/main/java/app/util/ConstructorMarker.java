package app.util;

// Marker type that selects the singleton holder's constructor.
public class ConstructorMarker {
}

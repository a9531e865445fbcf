package anywheresoftware.b4a.objects;

// Stand-in for B4A's ContentResolver wrapper: the app only creates one and calls nothing on it.
public class ContentResolverWrapper {
}

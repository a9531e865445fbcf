package anywheresoftware.b4a.net;

// Stand-in for B4A's FTP library: the app only creates a CustomTrustManager and uses no FTP.
public class FTPWrapper {
    public static class CustomTrustManager {
    }
}

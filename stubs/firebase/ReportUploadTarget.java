// Stands in for the Firebase upload of anonymous reports: keeps each report sent so that it can be read back.
package firebase;

import java.util.ArrayList;
import java.util.Map;

public class ReportUploadTarget {
    public static final ArrayList<Map<String, Object>> sent = new ArrayList<>();

    public static void send(Map<String, Object> report) {
        sent.add(report);
    }
}

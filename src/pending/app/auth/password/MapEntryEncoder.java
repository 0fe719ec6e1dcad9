/*
 * Object encoder selected by an integer kind: kind 0 is the map-entry encoder that
 * ProtobufDataEncoder uses for Map values, and every other kind fails for each value.
 */
package app.auth.password;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements e7.d_2 {
    public final int kind;

    public MapEntryEncoder(int i) {
        this.kind = i;
    }

    // Kind 0 writes a map entry as key and value fields; any other kind rejects the value.
    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) obj;
                e7.e_2 encoderContext = (e7.e_2) obj2;
                Object key = entry.getKey();
                // With a ProtobufDataEncoder context, the key becomes field 1 and the value field
                // 2, and each is left out when null or a default.
                encoderContext.a(ProtobufDataEncoder.KEY_DESCRIPTOR, key);
                encoderContext.a(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
                return;
            default:
                e7.e_2 encoderContext2 = (e7.e_2) obj2;
                throw new e7.b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}

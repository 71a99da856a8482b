package unnamed;

public interface ByteArrayCallback {
    void onResult(byte[] browseNodeByType, byte[] destNodeId);
}

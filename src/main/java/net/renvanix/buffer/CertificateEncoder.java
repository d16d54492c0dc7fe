package net.renvanix.buffer;

import framing.Header;
import io.grpc.InternalMetadata;
import io.grpc.Metadata;
import io.grpc.internal.TransportFrameUtil;

import java.util.List;
import java.util.logging.Logger;

class CertificateEncoder {

    private CertificateEncoder() {
    }

    private static final Logger logger = Logger.getLogger(CertificateEncoder.class.getName());

    /**
     * Builds metadata from the name/value pairs of the given entries.
     */
    public static Metadata encodeCertificates(List<Header> certificateList) {
        // An empty list yields metadata with no entries.
        return InternalMetadata.newMetadata(encodeCertificateBytes(certificateList));
    }

    /**
     * Flattens the entries into alternating name and value byte arrays and serializes them.
     */
    private static byte[][] encodeCertificateBytes(List<Header> certificateList) {
        // Two slots per entry: name at an even index, its value at the next odd index.
        final byte[][] certificates = new byte[certificateList.size() * 2][];
        int j = 0;
        for (Header p : certificateList) {
            certificates[j++] = p.name.toByteArray();
            certificates[j++] = p.value.toByteArray();
        }
        // gRPC turns values whose names end in -bin from base64 into raw bytes here, giving the
        // layout newMetadata reads.
        byte[][] paddedCertificates = TransportFrameUtil.toRawSerializedHeaders(certificates);
        return paddedCertificates;
    }

    /**
     * Builds metadata from the name/value pairs of the given entries.
     */
    public static Metadata encodeCertificateList(List<Header> certificateList) {
        // Same result as encodeCertificates; both build from encodeCertificateBytes.
        return InternalMetadata.newMetadata(encodeCertificateBytes(certificateList));
    }
}

// Stands in for the map SDK's certificate-pinning transport (com.didi.map.certificateencryption.RootCATransporter);
// requests use the platform's trusted roots here.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}

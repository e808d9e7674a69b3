/*
 * Describes an endpoint by host, port, device id and name, plus a label that both constructors set
 * to the empty string. One constructor fills its fields from a presence mask and reports a missing
 * host through ProjectorEndpointSerializer's descriptor. The other takes host, device id and name
 * directly, with a mask that resets fields to defaults, and always uses port 19452. equals and
 * hashCode cover all five fields, while toString leaves out the label.
 */
package unnamed;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectorEndpoint
{
    public static final ProjectorEndpointCompanion Companion;
    public final String host;
    public final int port;
    public final String deviceId;
    public final String name;
    public final String label;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProjectorEndpoint)) {
            return false;
        }
        final ProjectorEndpoint other = (ProjectorEndpoint)o;
        return Intrinsics.areEqual(this.host, other.host) && this.port == other.port && Intrinsics.areEqual(this.deviceId, other.deviceId) && Intrinsics.areEqual(this.name, other.name) && this.label.equals(other.label);
    }
    
    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, with multiplier 31, so equal
        // endpoints hash alike.
        return (((this.host.hashCode() * 31 + this.port) * 31 + this.deviceId.hashCode()) * 31 + this.name.hashCode()) * 31 + this.label.hashCode();
    }
    
    @Override
    public final String toString() {
        // The label is not part of the text. Both constructors set it to the empty string.
        return "ProjectorEndpoint(host=" + this.host + ", port=" + this.port + ", deviceId=" + this.deviceId + ", name=" + this.name + ")";
    }
    
    static {
        Companion = new ProjectorEndpointCompanion();
    }
    
    /**
     * Constructor driven by a presence mask. Bit 0x1 (host) is required; without it, throwMissingFieldException runs
     * and then throw null. Without bit 0x2 the port is 19452, and without 0x4 or 0x8 deviceId or
     * name is empty.
     */
    public ProjectorEndpoint(final int mask, final String host, final int port, final String deviceId, final String name) {
        if ((mask & 0x1) != 0x1) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, ProjectorEndpointSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.host = host;
        if ((mask & 0x2) == 0x0) {
            this.port = 19452;
        }
        else {
            this.port = port;
        }
        if ((mask & 0x4) == 0x0) {
            this.deviceId = "";
        }
        else {
            this.deviceId = deviceId;
        }
        if ((mask & 0x8) == 0x0) {
            this.name = "";
        }
        else {
            this.name = name;
        }
        this.label = "";
    }
    
    /**
     * When bit 0x4 or 0x8 of mask is set, it replaces deviceId or name with the empty string. No
     * other bit is read, and the port is always 19452.
     */
    public ProjectorEndpoint(final String host, String deviceId, String name, final int mask) {
        if ((mask & 0x4) != 0x0) {
            deviceId = "";
        }
        if ((mask & 0x8) != 0x0) {
            name = "";
        }
        // Each getClass call acts as a null check. A null deviceId or name whose default bit is
        // not set throws NullPointerException here, while host is not checked.
        deviceId.getClass();
        name.getClass();
        this.host = host;
        this.port = 19452;
        this.deviceId = deviceId;
        this.name = name;
        this.label = "";
    }
}

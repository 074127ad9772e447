// Stand-in for CyberLink UPnP's Device (org.cybergarage.upnp, not served): a cast device found on
// the network. No network search runs here, so none is ever found.
package org.cybergarage.upnp;

public class Device {

    private String friendlyName;

    /**
     * Never assigned in this stub, so always null; CyberLink's Device reads the name from the
     * device's description.
     */
    public String getFriendlyName() {
        return friendlyName;
    }
}

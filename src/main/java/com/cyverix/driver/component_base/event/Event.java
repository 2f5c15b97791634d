/*
 * Holds event payload types; ExitEvent carries one public exit flag.
 */
package com.cyverix.driver.component_base.event;

public class Event {
    public static class ExitEvent {
        public boolean exit;
    }
}

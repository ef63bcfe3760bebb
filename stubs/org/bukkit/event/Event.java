// Stand-in for Bukkit's Event: what the host fires at the registered handlers.
package org.bukkit.event;

public abstract class Event {
}

// Stand-in for the Bukkit API: what the server fires to the listeners' handlers.
package org.bukkit.event;

public abstract class Event {
}

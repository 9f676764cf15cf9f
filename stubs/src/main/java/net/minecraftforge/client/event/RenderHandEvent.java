// Stand-in for Forge's RenderHandEvent (Forge 1.21.1): posted each first-person frame.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
}

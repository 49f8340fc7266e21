// Stand-in for Forge's ParallelDispatchEvent: a setup event whose enqueued work the loader runs afterwards on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    public static final List<Runnable> WORK = new ArrayList<>();

    public void enqueueWork(Runnable work) { WORK.add(work); }
}

package q6;

import app.imageeffect.ValueHolder;

import database.DataReference;

import snapshot.SnapshotValue;

import v6.m0_2;

/**
 * Stand-in for the task that attaches a value listener: run on the database's executor, it
 * answers a registered listener once with a snapshot of the data at the query's path.
 */
public class j_2 implements Runnable {
    public final k_2 a;
    public final m0_2 b;

    public j_2(k_2 query, m0_2 registration) {
        a = query;
        b = registration;
    }

    @Override
    public void run() {
        if (b.c && b.a.compareAndSet(false, true)) {
            b.e.onDataChange(new ValueHolder(new DataReference(a.b),
                    new SnapshotValue(f_2.getNode(a.b))));
        }
    }
}

/*
 * Checks the parameter manager through ParmSetFactory: defining parameters, building named sets of
 * them, finding definitions and sets, reading one set and paging through sets with an iterator.
 * Unlike the other test classes, it starts a fresh server before each test and stops it
 * afterwards. Sets replaced, iterators destroyed or the factory destroyed in one test therefore
 * never reach another. defineParametersAndSets gives each test three definitions and three sets.
 * One of those sets names a parameter that has no definition.
 */
package edu.sc.seis.fissures.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.omg.CORBA.OBJECT_NOT_EXIST;

import edu.valrotra.Fissures.FissuresException;
import edu.valrotra.Fissures.IfParameterMgr.ParameterDefIteratorHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParameterNameIteratorHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParmDef;
import edu.valrotra.Fissures.IfParameterMgr.ParmSet;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetAccess;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetAttr;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFactory;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFactoryHelper;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetFinder;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetIterator;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetIteratorHolder;
import edu.valrotra.Fissures.IfParameterMgr.ParmSetSeqHolder;

public class ParameterTest {

    private StandIn standIn;
    private ParmSetFactory factory;

    @Before
    public void defineParametersAndSets() throws Exception {
        standIn = StandIn.start();
        factory = ParmSetFactoryHelper.narrow(standIn.remote("ParmSetFactory"));
        factory.create_parameter_def(new ParmDef("magnitude", "bob"));
        factory.create_parameter_def(new ParmDef("depth", "alice"));
        factory.create_parameter_def(new ParmDef("region", "alice"));
        // undefined has no definition, yet create accepts it. The set keeps the name in its
        // attributes, while its definition lookups leave it out or reject it, as readASet shows.
        factory.create(new ParmSetAttr("quakes", "bob", new String[] {"magnitude", "depth", "undefined"}));
        factory.create(new ParmSetAttr("zones", "alice", new String[] {"region"}));
        factory.create(new ParmSetAttr("shallow", "alice", new String[] {"depth"}));
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void defineParametersAndSetsThenFindThem() throws Exception {
        try {
            // depth is already defined, so this fails. The first definition and its creator stay,
            // as find_parm_def then shows.
            factory.create_parameter_def(new ParmDef("depth", "carol"));
            fail("a parameter defined twice");
        } catch (FissuresException expected) {
        }
        try {
            factory.create_parameter_def(new ParmDef("", "carol"));
            fail("a parameter with no name");
        } catch (FissuresException expected) {
        }
        assertEquals("alice", factory.find_parm_def("depth").creator);

        // the same name replaces a set
        factory.create(new ParmSetAttr("zones", "carol", new String[0]));
        // The replacement carries the new creator and does not add a set, so three sets remain.
        assertEquals("carol", factory.get_parm_set_by_name("zones").get_attributes().creator);
        assertEquals(3, factory.get_parm_sets_by_creator(10, new ParmSetIteratorHolder()).length);
    }

    @Test
    public void findSetsAndDefinitions() throws Exception {
        ParameterNameIteratorHolder names = new ParameterNameIteratorHolder();
        // Names come back sorted, and all three fit under 10, so no iterator is returned and the
        // holder is null.
        assertArrayEquals(new String[] {"depth", "magnitude", "region"},
                factory.find_defined_parm_names(10, names));
        assertNull(names.value);
        // With a maximum of 2, the first two names in sorted order are kept.
        assertArrayEquals(new String[] {"depth", "magnitude"}, factory.find_defined_parm_names(2, names));

        ParameterDefIteratorHolder defs = new ParameterDefIteratorHolder();
        assertEquals(Arrays.asList("depth", "magnitude"), defNames(factory.find_all_parm_defs(2, defs)));
        // Definitions are filtered by creator and kept in name order. An unknown creator gives an
        // empty array, not an exception.
        assertEquals(Arrays.asList("depth", "region"),
                defNames(factory.find_all_parm_def_by_creator("alice", 10, defs)));
        assertEquals(Arrays.asList("depth"), defNames(factory.find_all_parm_def_by_creator("alice", 1, defs)));
        assertEquals(0, factory.find_all_parm_def_by_creator("nobody", 10, defs).length);

        // sets by creator, then by name
        ParmSetIteratorHolder iter = new ParmSetIteratorHolder();
        // The two sets of the creator that sorts first come first, in name order, followed by
        // quakes under the other creator.
        assertEquals(Arrays.asList("shallow", "zones", "quakes"),
                setNames(factory.get_parm_sets_by_creator(10, iter)));
        assertEquals("bob", factory.get_parm_set_by_name("quakes").get_attributes().creator);

        // the finder that a set names is the factory
        ParmSetFinder finder = factory.get_parm_set_by_name("zones").a_parmset_finder();
        assertEquals("region", finder.find_parm_def("region").name);
        // The a_factory reached from a set's finder is equivalent to the factory narrowed in
        // setup.
        assertTrue(finder.a_factory()._is_equivalent(factory));
        try {
            // Unknown names raise FissuresException, whether asked of the finder or of the
            // factory.
            finder.get_parm_set_by_name("missing");
            fail("unknown set");
        } catch (FissuresException expected) {
        }
        try {
            factory.find_parm_def("missing");
            fail("unknown parameter");
        } catch (FissuresException expected) {
        }
    }

    @Test
    public void readASet() throws Exception {
        ParmSetAccess quakes = factory.get_parm_set_by_name("quakes");
        ParmSetAttr attrs = quakes.get_attributes();
        assertEquals("quakes", attrs.name);
        // The attributes keep all three listed names, including the one with no definition.
        assertArrayEquals(new String[] {"magnitude", "depth", "undefined"}, attrs.parm_names);
        // only the defined parameters of the set
        assertEquals(Arrays.asList("magnitude", "depth"), defNames(quakes.get_all_parm_defs()));
        assertEquals("bob", quakes.get_parm_def("magnitude").creator);
        // get_parm_defs answers in the requested order, depth first, not in the order of the set.
        assertEquals(Arrays.asList("depth", "magnitude"),
                defNames(quakes.get_parm_defs(new String[] {"depth", "magnitude"})));
        // a_writable is the same set object, and the set and the factory share one a_parm__mgr
        // reference.
        assertTrue(quakes.a_writable()._is_equivalent(quakes));
        assertTrue(quakes.a_parm__mgr()._is_equivalent(factory.a_parm__mgr()));
        // region is defined but not in this set, and undefined is in the set but not defined.
        // Either one on its own makes get_parm_defs fail.
        for (String[] names : new String[][] {{"region"}, {"undefined"}}) {
            try {
                quakes.get_parm_defs(names);
                fail("not a defined parameter of the set: " + Arrays.toString(names));
            } catch (FissuresException expected) {
            }
        }
        try {
            quakes.get_parm_def("region");
            fail("defined, but not in the set");
        } catch (FissuresException expected) {
        }
    }

    @Test
    public void iterateSets() throws Exception {
        ParmSetIteratorHolder holder = new ParmSetIteratorHolder();
        // A batch size of 1 returns shallow and leaves zones and quakes behind the iterator, so
        // how_many starts at 2.
        ParmSet[] first = factory.get_parm_sets_by_creator(1, holder);
        assertEquals(Arrays.asList("shallow"), setNames(first));
        ParmSetIterator iter = holder.value;
        assertEquals(2, iter.how_many());

        ParmSetHolder one = new ParmSetHolder();
        assertTrue(iter.next_one(one));
        assertEquals("zones", one.value.get_attributes().name);
        assertEquals(1, iter.how_many());

        ParmSetSeqHolder many = new ParmSetSeqHolder();
        // Five sets are asked for but only one remains, so next_n returns true with just quakes.
        // Once the iterator is empty, next_n returns false with an empty array.
        assertTrue(iter.next_n(5, many));
        assertEquals(Arrays.asList("quakes"), setNames(many.value));
        assertEquals(0, iter.how_many());
        assertFalse(iter.next_n(5, many));
        assertEquals(0, many.value.length);
        assertFalse(iter.next_one(one));

        // reset goes back to the sets after the first batch, not to shallow. how_many is 2 again,
        // and the next batch starts at zones.
        iter.reset();
        assertEquals(2, iter.how_many());
        assertTrue(iter.next_n(1, many));
        assertEquals(Arrays.asList("zones"), setNames(many.value));

        iter.destroy();
        try {
            iter.how_many();
            fail("a destroyed iterator");
        } catch (OBJECT_NOT_EXIST expected) {
        }
    }

    @Test
    public void destroyedFactoryIsGone() {
        // Only this test destroys the factory. @Before builds a new server for each test, so no
        // other test is affected.
        factory.destroy();
        try {
            factory.find_defined_parm_names(1, new ParameterNameIteratorHolder());
            fail("a destroyed factory");
        } catch (OBJECT_NOT_EXIST expected) {
        }
    }

    private static List<String> defNames(ParmDef[] defs) {
        return Arrays.stream(defs).map(d -> d.name).toList();
    }

    /**
     * Makes one remote get_attributes call for each set to read its name.
     */
    private static List<String> setNames(ParmSetAccess[] sets) {
        return Arrays.stream(sets).map(s -> s.get_attributes().name).toList();
    }
}

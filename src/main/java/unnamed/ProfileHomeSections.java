/*
 * Fixed catalogue of ten profile home sections, each with an id, a title string and a group
 * string. Static setup derives, in declaration order, an id set, an id list and a map from id to
 * section. withKnownSections and sanitizeSections both filter caller ids against that map.
 * sanitizeSections also appends every known id that is missing, so its result covers the whole
 * catalogue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import vnext.app.R;

public abstract class ProfileHomeSections {

    /**
     * The declaration order here fixes the order of sectionIdList and of the ids that
     * sanitizeSections appends.
     */
    public static final List sections = t9.N(new ProfileSection[]{new ProfileSection("resume", R.string.profile_home_section_resume, R.string.profile_home_sections_group_personalized), new ProfileSection("for_you", R.string.profile_home_section_for_you, R.string.profile_home_sections_group_personalized), new ProfileSection("cine", R.string.profile_home_section_cine, R.string.profile_home_sections_group_recommendations), new ProfileSection("newest_movies", R.string.profile_home_section_newest_movies, R.string.profile_home_sections_group_recommendations), new ProfileSection("newest_series", R.string.profile_home_section_newest_series, R.string.profile_home_sections_group_recommendations), new ProfileSection("trending", R.string.profile_home_section_trending, R.string.profile_home_sections_group_recommendations), new ProfileSection("popular", R.string.profile_home_section_popular, R.string.profile_home_sections_group_recommendations), new ProfileSection("series", R.string.profile_home_section_series, R.string.profile_home_sections_group_recommendations), new ProfileSection("categories", R.string.profile_home_section_categories, R.string.profile_home_sections_group_special_areas), new ProfileSection("specials", R.string.profile_home_section_specials, R.string.profile_home_sections_group_special_areas)});
    public static final a01 emptyValue;
    public static final Set sectionIds;
    public static final ArrayList sectionIdList;
    public static final LinkedHashMap sectionsById;

    /**
     * Keeps only ids found in sectionsById, then copies them into a LinkedHashSet and passes
     * emptyValue and that set to k70.m0. Capacity comes from zi2.q0 of the expected size. That
     * size is the set size plus emptyValue's size when emptyValue is a Collection, and twice the
     * set size otherwise.
     */
    public static LinkedHashSet withKnownSections(Set ids)
    {
        ids.getClass();
        ArrayList arrayList = new ArrayList();

        for(Object obj: ids) {
            String oid = (String)obj;
            // A null element makes getClass throw, so ids must not contain null.
            oid.getClass();
            // Unknown ids are dropped; for example, {"resume","old"} keeps only "resume".
            if (ProfileHomeSections.sectionsById.containsKey(oid)) {
                arrayList.add(obj);
            }
        }
        Set set = k70.R0(arrayList);
        set.getClass();

        a01 extra = ProfileHomeSections.emptyValue;
        extra.getClass();
        Number extraSize;
        if (extra instanceof Collection) {
            extraSize = ((Collection)extra).size();
        } else {
            extraSize = null;
        }

        int expectedSize;
        if (extraSize != null) {
            int extraCount = extraSize.intValue();
            expectedSize = set.size() + extraCount;
        } else {
            expectedSize = set.size() * 2;
        }

        int capacity = zi2.q0(expectedSize);
        LinkedHashSet existing = new LinkedHashSet(capacity);
        existing.addAll((Collection)set);
        k70.m0(extra, existing);
        return existing;
    }

    public static Set getSectionIds() {
        return sectionIds;
    }

    public static ArrayList getSectionIdList() {
        return sectionIdList;
    }

    /**
     * Keeps known saved ids in their saved order and drops unknown ids and repeats, then appends
     * each catalogue id not yet present. For example, ["cine","x","resume","cine"] gives cine,
     * resume, for_you, newest_movies, and the rest in catalogue order. The result always holds all
     * ten ids.
     */
    public static List sanitizeSections(List saved) {
        saved.getClass();
        // A LinkedHashSet keeps the first position of each id, so the appended catalogue ids never
        // duplicate saved ones.
        java.util.Collection<Object> output = new LinkedHashSet<>();
        for (Object o : saved) {
            String id = (String) o;
            id.getClass();
            if (sectionsById.containsKey(id)) {
                output.add(id);
            }
        }
        for (Object id : getSectionIdList()) {
            output.add((String) id);
        }
        return k70.N0(output);
    }

    static {
        t9.N(new Integer[]{R.string.profile_home_sections_group_personalized,
                R.string.profile_home_sections_group_recommendations,
                R.string.profile_home_sections_group_special_areas});
        emptyValue = a01.m;

        // The id set and the id list are filled from the same iteration order, so they hold the
        // same ten ids in the same order.
        Iterable<ProfileSection> iterable = sections;
        ArrayList list = new ArrayList<>(l70.h0(iterable, 10));

        for(Object section : iterable) {
            list.add(((ProfileSection)section).id);
        }

        sectionIds = k70.R0(list);
        ArrayList idList = new ArrayList<>(l70.h0(iterable, 10));

        for(Object o2 : iterable) {
            ProfileSection section = (ProfileSection)o2;
            idList.add(section.id);
        }

        sectionIdList = idList;

        Iterable<Object> iterable2 = sections;
        // The map's capacity never goes below 16.
        int capacity = zi2.q0(l70.h0(iterable2, 10));
        if (capacity < 16) {
            capacity = 16;
        }

        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);

        // Maps each id to its section in declaration order; a repeated id would keep the last
        // section, but the ten ids here are distinct.
        for(Object obj: iterable2) {
            Object value = obj;
            linkedHashMap.put(((ProfileSection)obj).id, value);
        }

        sectionsById = linkedHashMap;
    }
}

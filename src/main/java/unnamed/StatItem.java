package unnamed;

/* One entry of the stored "stats_list", parsed from JSON by MainActivity. */
public class StatItem {
}

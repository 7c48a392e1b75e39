/*
 * Response for the weather list, with msg as a status and one WeatherInfoBean per city. Each city
 * holds basic naming data, an air quality block, and hourly and daily forecast lists. The getters
 * return the nested objects and lists as held, and getter names keep the underscored field names
 * as they are.
 */
package com.dravevel.android.emergency.more.weather.entity;

import java.util.List;

/**
 * 天气列表, msg 为 "1" 表示成功; 每个城市带首字母 index、空气质量、逐时及逐日预报
 */
public class WeatherEntity {
    private String msg;
    /**
     * Returned as held; this list is null when the response carried no weatherInfo.
     */
    private List<WeatherInfoBean> weatherInfo;

    public String getMsg() {
        return msg;
    }

    public List<WeatherInfoBean> getWeatherInfo() {
        return weatherInfo;
    }

    public static class WeatherInfoBean {
        /**
         * The city's index letter is kept as a string, so grouping by it is done by string
         * comparison.
         */
        private String index;
        private BasicBean basic;
        private AqiBean aqi;
        /**
         * The underscored names match the getter names getHourly_forecast and getDaily_forecast
         * exactly.
         */
        private List<HourlyForecastBean> hourly_forecast;
        private List<DailyForecastBean> daily_forecast;

        public String getIndex() {
            return index;
        }

        public BasicBean getBasic() {
            return basic;
        }

        public AqiBean getAqi() {
            return aqi;
        }

        public List<HourlyForecastBean> getHourly_forecast() {
            return hourly_forecast;
        }

        public List<DailyForecastBean> getDaily_forecast() {
            return daily_forecast;
        }

        public static class BasicBean {
            private String name;
            private String unite_code;

            public String getName() {
                return name;
            }

            public String getUnite_code() {
                return unite_code;
            }
        }

        public static class AqiBean {
            /**
             * aqi is numeric while qlty is a text label, so only aqi can be compared or ranged
             * directly.
             */
            private int aqi;
            private String qlty;

            public int getAqi() {
                return aqi;
            }

            public String getQlty() {
                return qlty;
            }
        }

        /**
         * The hourly tmp is a single string, while the daily tmp is a TmpBean holding min and max,
         * so the two are read differently.
         */
        public static class HourlyForecastBean {
            private CondBean cond;
            private String tmp;

            public CondBean getCond() {
                return cond;
            }

            public String getTmp() {
                return tmp;
            }

            /**
             * Hourly CondBean has one pic and one txt and is a different type from
             * DailyForecastBean.CondBean, despite the same simple name, so imports must name the
             * outer class.
             */
            public static class CondBean {
                private String pic;
                private String txt;

                public String getPic() {
                    return pic;
                }

                public String getTxt() {
                    return txt;
                }
            }
        }

        public static class DailyForecastBean {
            private CondBean cond;
            private TmpBean tmp;
            private String week;

            public CondBean getCond() {
                return cond;
            }

            public TmpBean getTmp() {
                return tmp;
            }

            public String getWeek() {
                return week;
            }

            /**
             * Holds two pic and two txt strings, each exposed by its own getter with the
             * underscored name.
             */
            public static class CondBean {
                private String pic_d;
                private String pic_n;
                private String txt_d;
                private String txt_n;

                public String getPic_d() {
                    return pic_d;
                }

                public String getPic_n() {
                    return pic_n;
                }

                public String getTxt_d() {
                    return txt_d;
                }

                public String getTxt_n() {
                    return txt_n;
                }
            }

            /**
             * min and max are strings, so they must be parsed before any numeric comparison or
             * sorting.
             */
            public static class TmpBean {
                private String min;
                private String max;

                public String getMin() {
                    return min;
                }

                public String getMax() {
                    return max;
                }
            }
        }
    }
}

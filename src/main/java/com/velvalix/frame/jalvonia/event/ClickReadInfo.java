/*
 * Holds a book id and its list of TracksBean entries, each describing one track by unit name, page
 * index, word id, float durations and text. TracksBean defines identity by wordId alone, compared
 * without regard to case, so beans can be matched or kept in hash-based collections by id. The
 * outer class only stores and returns the list.
 */
package com.velvalix.frame.jalvonia.event;

import java.util.List;

public class ClickReadInfo {
    public String book_id;

    public List<TracksBean> tracks;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public List<TracksBean> getTracks() {
        return tracks;
    }

    public void setTracks(List<TracksBean> tracks)  {
            this.tracks = tracks;
        }

        public static class TracksBean {
            public String unit_name;
            public int pageIndex;//页码
            public String wordId;
            public List<Float> durations;
            public String track_txt;

            public String getUnit_name()  {
                return unit_name;
            }

            public void setUnit_name(String unit_name)  {
                this.unit_name = unit_name;
            }

            public int getPageIndex()  {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex)  {
                this.pageIndex = pageIndex;
            }

            /**
             * Reads the wordId field despite the underscored accessor name, and equals calls it on
             * the other bean.
             */
            public String getWord_id()  {
                return wordId;
            }

            public void setWord_id(String word_id)  {
                this.wordId = word_id;
            }

            public List<Float> getDurations()  {
                return durations;
            }

            public void setDurations(List<Float> durations)  {
                this.durations = durations;
            }

            public String getTrack_txt()  {
                return track_txt;
            }

            public void setTrack_txt(String track_txt)  {
                this.track_txt = track_txt;
            }


            @Override
            public boolean equals(Object obj)  {
                // The class must match exactly, so subclasses never compare equal. Two beans match
                // only when both wordIds are non-null and agree ignoring case; any null id gives
                // false.
                if (obj != null && obj.getClass() == TracksBean.class) {
                    TracksBean b = (TracksBean) obj;
                    if (b .getWord_id() != null && this.wordId != null)  {
                        return this.wordId.equalsIgnoreCase(b .getWord_id());
                    }
                }
                return false;
            }

            /**
             * Hashes wordId ignoring case, matching equals. A null wordId hashes to 0.
             */
            @Override
            public int hashCode()  {
                if (wordId == null) {
                    return 0;
                }
                int h = 0;
                for (int i = 0; i < wordId.length(); i++) {
                    // Folding each char through upper and then lower case mirrors how
                    // equalsIgnoreCase compares chars. So "Ab" and "aB" both hash as "ab" would:
                    // 31*97+98 = 3105.
                    h = 31 * h + Character.toLowerCase(Character.toUpperCase(wordId.charAt(i)));
                }
                return h;
            }
        }
    }
